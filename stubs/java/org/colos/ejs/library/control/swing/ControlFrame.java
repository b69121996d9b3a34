// Stand-in for the EJS runtime's frame element (see README.md): a JFrame in border layout.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
   private final JFrame frame = new JFrame();
   private boolean visible, waitForReset, exit, captured;

   public ControlFrame() {
      frame.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent event) {
            runAction("onExit");
            if (exit) System.exit(0);
         }
      });
   }

   @Override
   public Object getObject() { return frame; }

   @Override
   protected void apply(String property, Object value) {
      switch (property) {
         case "title": frame.setTitle((String) value); break;
         case "size": frame.setSize(dimension(value)); break;
         case "location":
            int[] xy = ints(value);
            frame.setLocation(screenOrigin.x + xy[0], screenOrigin.y + xy[1]);
            break;
         case "visible": visible = bool(value); show(); break;
         case "waitForReset": waitForReset = bool(value); break;
         case "exit": exit = bool(value); break;
         default: super.apply(property, value);
      }
   }

   /** Shows the frame when it is visible, is not captured and, if it waits, the view was reset. */
   public void show() {
      frame.setVisible(visible && !captured && (!waitForReset || control.isReset()));
   }

   /** Hands the frame's content to an applet; the frame no longer shows. */
   public Container capture() {
      captured = true;
      show();
      return frame.getContentPane();
   }
}
