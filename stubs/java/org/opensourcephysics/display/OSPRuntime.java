// Stand-in for Open Source Physics' runtime settings (see README.md): only the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
   /**
    * Sets Swing's look and feel, by the name of an installed one (such as "Metal" or "Nimbus") or
    * by its class name; decorateWindows lets it draw the window borders.
    */
   public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
      JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
      JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
         if (info.getName().equalsIgnoreCase(lookAndFeel)) lookAndFeel = info.getClassName();
      }
      try { UIManager.setLookAndFeel(lookAndFeel); }
      catch (Exception exc) { System.err.println("Look and feel not set: " + lookAndFeel + " (" + exc + ")"); }
   }
}
