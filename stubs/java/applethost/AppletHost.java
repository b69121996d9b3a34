// Stand-in for an applet host, a browser or an applet viewer (see README.md): it puts an applet
// in a window with the class path's root as its code base, calls init() and start(), and stop()
// and destroy() when the window closes. Usage: AppletHost APPLET_CLASS
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost implements AppletStub {
   private final URL codeBase;
   private boolean active;

   public AppletHost(URL codeBase) { this.codeBase = codeBase; }

   /** Runs the applet in a new window, as large as the model's own window; returns the window. */
   public static JFrame run(Applet applet) {
      AppletHost host = new AppletHost(applet.getClass().getProtectionDomain().getCodeSource().getLocation());
      JFrame window = new JFrame(applet.getClass().getSimpleName());
      window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      window.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent event) {
            host.active = false;
            applet.stop();
            applet.destroy();
         }
      });
      applet.setStub(host);
      window.add(applet);
      window.setSize(462, 445);
      applet.init();
      applet.start();
      host.active = true;
      window.setVisible(true);
      return window;
   }

   public static void main(String[] args) throws Exception {
      run((Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance());
   }

   @Override
   public boolean isActive() { return active; }

   @Override
   public URL getDocumentBase() { return codeBase; }

   @Override
   public URL getCodeBase() { return codeBase; }

   @Override
   public String getParameter(String name) { return null; }

   @Override
   public AppletContext getAppletContext() { return null; }

   @Override
   public void appletResize(int width, int height) { }
}
