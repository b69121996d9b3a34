/*
 * Configures the simulation for the ellipse model: the constructor links model and view in both
 * directions, sets 20 frames per second and one step per display, resets, and adds an intro page.
 * The view has one window, "frame", and setViewLocale applies translatable titles and sizes to
 * view elements.
 */
package FOR_SERVER.math.ellipse_explorer_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

class ellipse_explorerSimulation
   extends Simulation {

   public ellipse_explorerSimulation (ellipse_explorer _model, String _token, Frame _frame, URL _codebase, boolean _inEjs) {
      fontUtil = new FontUtil (this);
      translatorUtil = new TranslatorUtilClass (this);
      try { setUnderEjs ("true".equals(System.getProperty("osp_ejs"))); }
      catch (Exception exc) { setUnderEjs (false); } // Assume a standalone application
      setCodebase (_codebase);
      setModel (_model);
      // The model's _simulation and _view are set here before setView, so they already exist when
      // the model constructor reads getView.
      _model._simulation = this;
      _model._view = new ellipse_explorerView(this, _token, _frame);
      setView (_model._view);
      if (_model._isApplet()) _model._getApplet().captureWindow(_model,"frame");
      setFPS (20);
      setStepsPerDisplay (1);
      // Both branches reset and turn autoplay off; the flag only swaps their order.
      if (_inEjs) { setAutoplay(false); reset(); }
      else { reset(); setAutoplay(false); }
      addDescriptionPage("Intro Page","ellipse_explorer_Intro 1.html",558,345);
   }

   @Override
   public ArrayList getWindowsList( ) {
      ArrayList winlist = new ArrayList();
      winlist.add("frame");
      return (winlist);
   }

   @Override
   public String getMainWindow() {
      return "frame";
   }

   @Override
   protected void setViewLocale () {
      // Each value comes from translateString with a key and a quoted default; the frame gets its
      // title and a 462 by 445 size. The getElement calls below without setProperty only look the
      // elements up.
      getView().getElement("frame").setProperty("title", translateString("View.frame.title", "\"ellipse explorer\"")).setProperty("size", translateString("View.frame.size", "\"462,445\""));
      getView().getElement("drawingPanel");
      getView().getElement("D1_seg");
      getView().getElement("D2_seg");
      getView().getElement("dotted_segmentSet1");
      getView().getElement("dotted_segmentSet2");
      getView().getElement("ax_handle1");
      getView().getElement("ax_handle2");
      getView().getElement("ay_handle1");
      getView().getElement("ay_handle2");
      getView().getElement("ellipse");
      getView().getElement("focus2");
      getView().getElement("focus1");
      getView().getElement("sample_marker");
      getView().getElement("directrix1");
      getView().getElement("directrix12");
      getView().getElement("display_panel").setProperty("size", translateString("View.display_panel.size", "\"400,50\""));
      getView().getElement("equ_s");
      getView().getElement("equation1").setProperty("size", translateString("View.equation1.size", "\"50,150\""));
      getView().getElement("equation2").setProperty("size", translateString("View.equation2.size", "\"50,150\""));
      getView().getElement("equationsum").setProperty("size", translateString("View.equationsum.size", "\"50,150\""));
      getView().getElement("reset").setProperty("image", translateString("View.reset.image", "\"/org/opensourcephysics/resources/controls/images/reset.gif\"")).setProperty("size", translateString("View.reset.size", "\"50,50\""));
      super.setViewLocale();
   }
}
