// Stand-in for the EJS runtime's applet (see README.md): a Swing applet that shows the model's
// main window inside itself.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

public abstract class LauncherApplet extends JApplet {
   public AbstractModel _model;
   public Simulation _simulation;
   public View _view;

   /** The frame that holds the applet, or null when there is none. */
   public Frame getParentFrame() {
      return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
   }

   public abstract void _reset();

   public abstract void _initialize();

   /** Moves the content of the view's window into the applet; the window itself never shows. */
   public void captureWindow(AbstractModel model, String windowName) {
      setContentPane(((ControlFrame) model.getView().getElement(windowName)).capture());
      validate();
   }
}
