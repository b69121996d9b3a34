// Stand-in for the EJS runtime's model base class (see README.md): only what this model calls.
package org.colos.ejs.library;

import java.awt.Window;

import org.colos.ejs.library.external.ExternalApp;

public abstract class AbstractModel {
   public String[] __theArguments;
   public LauncherApplet __theApplet;
   /** The external applications the model drives: this model drives none. */
   public final ExternalApps _external = new ExternalApps();

   public static class ExternalApps {
      /** Resets the initial conditions of every external application: there are none. */
      public void resetIC() { }
   }

   public abstract View getView();
   public abstract Simulation getSimulation();
   public abstract void _resetSolvers();
   public abstract String _externalInitCommand(String solverName);
   public abstract void _externalSetValues(boolean isAfterStep, ExternalApp app);
   public abstract void _externalGetValues(boolean isAfterStep, ExternalApp app);

   // Written by the model, called by the runtime
   public abstract void reset();
   public abstract void initialize();
   public abstract void update();
   public abstract void _freeMemory();

   /** Back to the start values, as the simulation's reset does. */
   public void _reset() { getSimulation().reset(); }

   /** Runs the initialization again on the current values and refreshes the view. */
   public void _initialize() {
      initialize();
      update();
      getView().update();
   }

   /** Ends the simulation: frees the model's memory and disposes its windows. */
   public void _onExit() {
      _freeMemory();
      for (Object name : getSimulation().getWindowsList()) {
         Object window = getView().getElement((String) name).getObject();
         if (window instanceof Window) ((Window) window).dispose();
      }
   }

   public boolean _isApplet() { return __theApplet != null; }

   public LauncherApplet _getApplet() { return __theApplet; }
}
