/*
 * Runs the model as an applet: init registers resource paths both relative to the code base and
 * plain, builds the model and starts the simulation, while reset, initialize and stop forward to
 * the model.
 */
package FOR_SERVER.math.ellipse_explorer_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class ellipse_explorerApplet
   extends LauncherApplet {

   @Override
   public void init() {
      super.init();
      ResourceLoader.addSearchPath(getCodeBase()+"FOR_SERVER/math/");
      ResourceLoader.addSearchPath("FOR_SERVER/math/");
      // With a parent frame the model gets the "frame" token and that frame; otherwise both are
      // null.
      if (getParentFrame() != null && getParentFrame() instanceof Frame) {
         _model = new ellipse_explorer ("frame", getParentFrame(), getCodeBase(), this, null, true);
         _simulation = _model.getSimulation();
         _view = _model.getView();
      } else {
         _model = new ellipse_explorer (null, null,  getCodeBase(), this, null, true);
         _simulation = _model.getSimulation();
         _view = _model.getView();
      }
      _simulation.initEmersion ();
   }

   @Override
   public void _reset () {
      _model._reset();
   }

   @Override
   public void _initialize () {
      _model._initialize();
   }

   @Override
   public void stop () {
      _model._onExit();
   }
}
