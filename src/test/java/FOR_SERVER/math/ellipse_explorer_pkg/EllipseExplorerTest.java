/*
 * Tests drive the ellipse explorer through its Swing view: each one builds the model, sends
 * synthetic mouse drags, clicks or window events, and then checks the model's fields, the equation
 * labels and the drawing elements. `start` builds the model and waits for the event queue, `drag`
 * turns world points into panel pixels, `find` walks the component tree, and `assertOnEllipse`
 * checks the sample point against the ellipse equation. Frames are disposed after every test so
 * that frame searches in later tests see only their own windows. The last test runs this class's
 * `main` in a separate JVM to check that closing the window ends the program.
 */
package FOR_SERVER.math.ellipse_explorer_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Color;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing.basic.Element;
import org.opensourcephysics.drawing.basic.ElementSegment;
import org.opensourcephysics.drawing.basic.ElementShape;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

import applethost.AppletHost;
import atp.cHotEqn;

public class EllipseExplorerTest {
   /**
    * Used as the tolerance for every value that comes from a drag. Values fixed by a limit or by
    * mirroring are compared with a delta of zero.
    */
   private static final double PIXEL = 0.01; // a drag lands on whole pixels

   @After
   public void closeWindows() {
      // Without this, the `Frame.getFrames` searches in `mainOpensTheExplorer` and in the
      // intro-page test could pick up windows left over from earlier tests.
      for (Frame frame : Frame.getFrames()) frame.dispose();
   }

   /** The model as main builds it, once main's options are read. */
   private static ellipse_explorer start() throws Exception {
      // Adds the model's folder to the resource search path so that its files, such as the intro
      // page, are found.
      ResourceLoader.addSearchPath("FOR_SERVER/math/");
      ellipse_explorer model = new ellipse_explorer(new String[0]);
      // An empty task run with `invokeAndWait` returns only after the events already queued by the
      // constructor have run, so the view is built and updated before any assertion.
      SwingUtilities.invokeAndWait(() -> { });
      return model;
   }

   /** Presses the mouse on a shape's pixel, drags it to a world point and lets go. */
   private static void drag(ellipse_explorer model, ElementShape shape, double x, double y) throws Exception {
      DrawingPanel2D panel = model._view.drawingPanel;
      SwingUtilities.invokeAndWait(() -> {
         // Both pixel positions are computed on the event thread from the panel's current
         // transform, and the press lands on the shape's current centre.
         Point2D from = panel.toPixels().transform(new Point2D.Double(shape.x, shape.y), null);
         Point2D to = panel.toPixels().transform(new Point2D.Double(x, y), null);
         // A press on the shape's own pixel makes the panel pick that element, the drag carries
         // the button-1 mask, and the release carries no modifiers.
         mouse(panel, MouseEvent.MOUSE_PRESSED, from, InputEvent.BUTTON1_DOWN_MASK);
         mouse(panel, MouseEvent.MOUSE_DRAGGED, to, InputEvent.BUTTON1_DOWN_MASK);
         mouse(panel, MouseEvent.MOUSE_RELEASED, to, 0);
      });
   }

   private static void mouse(Component panel, int id, Point2D at, int modifiers) {
      // Coordinates are rounded to whole pixels, which is why drag results are only accurate to
      // `PIXEL`.
      panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), modifiers,
            (int) Math.round(at.getX()), (int) Math.round(at.getY()), 1, false, MouseEvent.BUTTON1));
   }

   /**
    * Searches depth-first in component order, so the result keeps the order of the tree; the
    * equation-label assertion depends on that order.
    */
   private static <T> List<T> find(Container container, Class<T> type) {
      List<T> found = new ArrayList<>();
      for (Component child : container.getComponents()) {
         if (type.isInstance(child)) found.add(type.cast(child));
         if (child instanceof Container) found.addAll(find((Container) child, type));
      }
      return found;
   }

   private static void assertOnEllipse(ellipse_explorer model) {
      // Normalizes by the semi-axes so the sum is 1 on the ellipse. For example, (1.145, 0.3) with
      // ax 1.2 and ay 1 gives 0.910 + 0.09 ≈ 1.
      double x = model.sample_x / model.ax, y = model.sample_y / model.ay;
      assertEquals(1.0, x * x + y * y, 1e-9);
   }

   @Test
   public void mainOpensTheExplorer() throws Exception {
      // A screen value that does not parse must not stop `main` from opening the window.
      System.setProperty("screen", "not a number");
      ellipse_explorer.main(new String[] { "-_lookAndFeel", "Nimbus" });
      SwingUtilities.invokeAndWait(() -> { });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      JFrame frame = null;
      // Earlier tests' frames were disposed, so the only showing frame is the one just opened.
      for (Frame shown : Frame.getFrames()) if (shown.isShowing()) frame = (JFrame) shown;
      assertEquals("ellipse explorer", frame.getTitle());
      assertEquals(462, frame.getWidth());
      assertEquals(445, frame.getHeight());
      assertEquals(new Point(-2, 42), frame.getLocation());
      List<String> texts = new ArrayList<>();
      for (cHotEqn equation : find(frame, cHotEqn.class)) texts.add(equation.getText());
      // With ax 1.2 and ay 1, the foci are at ±√0.44 ≈ ±0.663. The sample (0.050, 0.999) is 1.17
      // from (0.663, 0) and 1.23 from (−0.663, 0), and their sum is 2.40 = 2·ax.
      assertEquals(List.of("D_1 =1.17", "D_2 =1.23", "D_sum =2.40"), texts);

      List<Element> elements = find(frame, DrawingPanel2D.class).get(0).elements;
      List<String> handles = new ArrayList<>(), foci = new ArrayList<>();
      for (Element element : elements) {
         String place = String.format("%.3f,%.3f", element.x, element.y);
         // Elements are told apart by type and fill colour: particles are the axis handles, cyan
         // shapes are the foci, the orange shape is the sample point, and any other shape is the
         // ellipse, sized 2·ax by 2·ay.
         if (element instanceof InteractiveParticle) handles.add(place);
         else if (element instanceof ElementShape && ((ElementShape) element).fillColor.equals(Color.CYAN)) foci.add(place);
         else if (element instanceof ElementShape && ((ElementShape) element).fillColor.equals(Color.ORANGE)) assertEquals("0.050,0.999", place);
         else if (element instanceof ElementShape) assertEquals("2.400,2.000", String.format("%.3f,%.3f", element.sizeX, element.sizeY));
      }
      assertEquals(List.of("1.200,0.000", "-1.200,0.000", "0.000,1.000", "0.000,-1.000"), handles);
      assertEquals(List.of("-0.663,0.000", "0.663,0.000"), foci);
      // The directrix lies at ax / e = ax² / c = 1.44 / 0.663 ≈ 2.17.
      assertEquals(2.17, elements.get(elements.size() - 2).x, 0.005); // the directrix
   }

   @Test
   public void draggingAFocusKeepsTheMinorAxis() throws Exception {
      ellipse_explorer model = start();
      // The minor semi-axis stays at 1, so ax = hypot(0.8, 1) ≈ 1.281 and the sum of distances
      // becomes 2·ax ≈ 2.56.
      drag(model, model._view.focus1, 0.8, 0);
      assertEquals(0.8, model.F1_x, PIXEL);
      assertEquals(-model.F1_x, model.F2_x, 0);
      assertEquals(1.281, model.ax, PIXEL);
      assertEquals(1.0, model.ay, 0);
      assertOnEllipse(model);
      assertEquals("D_sum =2.56", model._view.equationsum.getText());
      assertEquals(model.F2_x, model._view.focus2.x, 0);

      // A drop at 1.4 leaves the focus at exactly 1.0, so ax = √(1 + 1) = √2.
      drag(model, model._view.focus1, 1.4, 0);
      assertEquals(1.0, model.F1_x, 0);
      assertEquals(Math.sqrt(2), model.ax, 1e-9);

      // Dragging the second focus to −0.5 mirrors it, so the first focus ends at +0.5.
      drag(model, model._view.focus2, -0.5, 0);
      assertEquals(0.5, model.F1_x, PIXEL);
      assertEquals(Math.hypot(model.F1_x, 1.0), model.ax, 1e-9);

      // A focus on the centre: a circle, with its directrices at infinity
      SwingUtilities.invokeAndWait(() -> model._view.focus2.dragTo(0, 0)); // no pixel lies there exactly
      // With c = 0 the eccentricity is 0, and ax / e gives an infinite directrix position.
      assertEquals(0, model.eccentricity, 0);
      assertTrue(Double.isInfinite(model.d1x));
      BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
      // Painting with an infinite directrix must complete without throwing.
      SwingUtilities.invokeAndWait(() -> model._view.drawingPanel.paint(image.getGraphics()));
   }

   @Test
   public void draggingTheSemiAxisHandles() throws Exception {
      ellipse_explorer model = start();
      // ax 0.8 is now below ay 1, so the ellipse turns tall: c = √(1 − 0.64) = 0.6 on the y axis,
      // e = 0.6 / 1, the directrix is the horizontal line y = 1 / 0.6 ≈ 1.667, and the handle is
      // pulled back to y = 0.
      drag(model, model._view.ax_handle1, 0.8, 0.1);
      assertEquals(0.8, model.ax, PIXEL);
      assertEquals(-model.ax, model.ax2_x, 0);
      assertFalse(model.is_horizontal);
      assertEquals(0, model.F1_x, 0);
      assertEquals(0.6, model.F1_y, PIXEL);
      assertEquals(-model.F1_y, model.F2_y, 0);
      assertEquals(0.6, model.eccentricity, PIXEL);
      assertEquals(1.667, model._view.directrix1.y, 2 * PIXEL);
      assertEquals(0, model._view.directrix1.sizeY, 0);
      assertEquals(0, model._view.ax_handle1.y, 0);
      drag(model, model._view.sample_marker, 0.05, 1.3); // above the tall ellipse
      assertOnEllipse(model);

      // A drop at −1.2 sets the mirrored handle to +1.2, making the ellipse wide again.
      drag(model, model._view.ax_handle2, -1.2, 0);
      assertEquals(1.2, model.ax1_x, PIXEL);
      assertTrue(model.is_horizontal);
      // The top ay handle lies under the sample point, which is drawn over it
      drag(model, model._view.ay_handle2, 0.2, -1.3);
      // The handle dropped at y −1.3 gives a positive semi-axis of 1.3, and c = √(1.69 − 1.44) =
      // 0.5 on the y axis.
      assertEquals(1.3, model.ay1_y, PIXEL);
      assertEquals(0.5, model.F1_y, PIXEL);
      assertEquals(-model.F1_y, model._view.focus2.y, 0);
      assertEquals(0, model._view.ay_handle2.x, 0);
      // A drop at −2.0 leaves ay at exactly 1.5, the limit this test expects.
      drag(model, model._view.ay_handle2, 0, -2.0);
      assertEquals(1.5, model.ay, 0);
      assertEquals(1.5, model.ay1_y, 0);
   }

   @Test
   public void droppedSamplePointIsSnappedOntoTheEllipse() throws Exception {
      ellipse_explorer model = start();
      drag(model, model._view.sample_marker, 1.0, 0.3);
      // The drop keeps y = 0.3 and moves x onto the curve: 1.2·√(1 − 0.09) ≈ 1.145. The sum of
      // distances stays 2·ax = 2.4.
      assertEquals(0.3, model.sample_y, PIXEL);
      assertEquals(1.145, model.sample_x, PIXEL);
      assertOnEllipse(model);
      assertEquals(2.4, model.Dsum, 1e-9);
      assertEquals(String.format("D_1 =%4.2f", model.D1), model._view.equation1.getText());
      assertEquals("D_sum =2.40", model._view.equationsum.getText());
      // The dashes of the second dotted set start at the sample point's x.
      ElementSegment firstDash = (ElementSegment) model._view.dotted_segmentSet2.elements.get(0);
      assertEquals(model.sample_x, firstDash.x, 0);
      assertEquals(model.dt_n1, model._view.dotted_segmentSet1.elements.size());
   }

   @Test
   public void resetButtonBringsBackTheStart() throws Exception {
      ellipse_explorer model = start();
      drag(model, model._view.focus1, 0.8, 0);
      // The click runs on the event thread, as a user's click would.
      SwingUtilities.invokeAndWait(model._view.reset::doClick);
      assertEquals(1.2, model.ax, 0);
      assertEquals(0.663, model._view.focus1.x, 0.001);
      assertEquals(0.999, model._view.sample_marker.y, 0.001);
      assertEquals("D_sum =2.40", model._view.equationsum.getText());
   }

   @Test
   public void introPageOpensFromTheDrawingPanelMenu() throws Exception {
      ellipse_explorer model = start();
      DrawingPanel2D panel = model._view.drawingPanel;
      SwingUtilities.invokeAndWait(() -> {
         // The menu fills its entries from the description pages when shown, so it must be shown
         // before its first item can be clicked.
         JPopupMenu menu = panel.getComponentPopupMenu();
         menu.show(panel, 10, 10);
         ((JMenuItem) menu.getComponent(0)).doClick();
      });
      JFrame page = null;
      for (Frame shown : Frame.getFrames()) if ("Intro Page".equals(shown.getTitle())) page = (JFrame) shown;
      assertEquals(558, page.getWidth());
      assertEquals(345, page.getHeight());
      JEditorPane text = find(page, JEditorPane.class).get(0);
      // `setPage` may load the page in the background, so this polls for up to 100 × 50 ms before
      // checking the text.
      for (int i = 0; i < 100 && !text.getText().contains("semi-axes"); i++) Thread.sleep(50); // loads in the background
      assertTrue(text.getText().contains("twice the major semi-axis"));
   }

   @Test
   public void appletShowsTheExplorerInItsHost() throws Exception {
      ellipse_explorerApplet applet = new ellipse_explorerApplet();
      // `run` calls `init` and `start`; the drawing panel ends up inside the applet while the
      // model's own frame stays hidden.
      JFrame host = AppletHost.run(applet);
      ellipse_explorer model = (ellipse_explorer) applet._model;
      assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
      assertFalse(model._view.frame.isShowing());
      SwingUtilities.invokeAndWait(() -> { });

      drag(model, model._view.focus1, 0.8, 0);
      assertEquals(1.281, model.ax, PIXEL);
      // The applet's reset goes through the simulation's reset, restoring ax 1.2 and focus 0.663.
      applet._reset();
      assertEquals(1.2, model.ax, 0);
      assertEquals(0.663, model._view.focus1.x, 0.001);
      model.ax = 1.4;
      // Initialization reruns on the current ax, so the focus moves to √(1.96 − 1) ≈ 0.98.
      applet._initialize();
      assertEquals(Math.sqrt(1.4 * 1.4 - 1), model._view.focus1.x, 1e-9);

      // Closing the host calls `stop` and `destroy`; the test expects the model's memory freed and
      // its frame disposed.
      SwingUtilities.invokeAndWait(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
      assertNull(model.dt_xp1);
      assertFalse(((Window) model._view.frame).isDisplayable());
   }

   /** Started as a program of its own, it closes its window. */
   public static void main(String[] args) throws Exception {
      // Runs in the child JVM started by `closingTheWindowEndsTheProgram`.
      ellipse_explorer model = start();
      Window window = (Window) model._view.frame;
      // The hook prints at exit so the parent process can read whether memory was freed and the
      // window disposed.
      Runtime.getRuntime().addShutdownHook(new Thread(() ->
            System.out.println("freed " + (model.dt_xp1 == null) + ", disposed " + !window.isDisplayable())));
      // The close event is queued after startup, and the JVM is expected to exit once the window
      // has closed.
      SwingUtilities.invokeLater(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
   }

   @Test
   public void closingTheWindowEndsTheProgram() throws Exception {
      String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
      // Runs this class's `main` in a new JVM with the same class path.
      Process program = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), EllipseExplorerTest.class.getName())
            .redirectErrorStream(true).start();
      // `waitFor` returns false if the program is still running after 60 seconds.
      assertTrue(program.waitFor(60, TimeUnit.SECONDS));
      assertEquals(0, program.exitValue());
      // Standard error is merged into the output, so the hook's line is found among any other
      // messages.
      assertTrue(new String(program.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("freed true, disposed true"));
   }
}
