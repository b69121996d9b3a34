// Stand-in for the EJS runtime's view base class (see README.md): it holds the view's variables,
// its elements and their bindings, and runs the actions that the elements and listeners name.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
   private final Simulation simulation;
   private final Map<String, Object> targets = new HashMap<>();
   final Map<String, Object> values = new HashMap<>();
   private final Map<String, List<String>> listeners = new HashMap<>();
   private final Map<String, ControlElement> elements = new LinkedHashMap<>();
   private boolean updateSimulation = true, resetDone;

   /** The view's name and parent frame are not used: the elements make their own windows. */
   public EjsControl(Simulation simulation, String viewName, Frame viewFrame) {
      this.simulation = simulation;
   }

   /** The screen whose top left corner frame locations are measured from. */
   public static void setDefaultScreen(int screen) {
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      if (screen >= 0 && screen < screens.length) {
         ControlElement.screenOrigin = screens[screen].getDefaultConfiguration().getBounds().getLocation();
      }
   }

   public abstract void propagateValues();

   public abstract void read(String variable);

   public void addTarget(String name, Object target) { targets.put(name, target); }

   public void initialize() { update(); }

   /** While false, a change made in the view runs no listener. */
   public void setUpdateSimulation(boolean update) { updateSimulation = update; }

   public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

   /** Fills the variables from the model, then every element re-reads its bound values. */
   public void update() {
      propagateValues();
      for (ControlElement element : elements.values()) element.refresh();
   }

   /** Frames that wait for the reset may show from now on. */
   public void reset() {
      resetDone = true;
      for (ControlElement element : elements.values()) {
         if (element instanceof ControlFrame) ((ControlFrame) element).show();
      }
   }

   public boolean isReset() { return resetDone; }

   /** A right-click menu on each drawing panel, with one entry for each description page. */
   public void addElementsMenuEntries() {
      for (ControlElement element : elements.values()) {
         if (!(element.getObject() instanceof DrawingPanel2D)) continue;
         ((DrawingPanel2D) element.getObject()).setComponentPopupMenu(new JPopupMenu() {
            @Override
            public void show(Component invoker, int x, int y) {
               removeAll();
               for (Simulation.DescriptionPage page : simulation.descriptionPages) {
                  add(page.name()).addActionListener(event -> showPage(page));
               }
               super.show(invoker, x, y);
            }
         });
      }
   }

   private static void showPage(Simulation.DescriptionPage page) {
      JEditorPane text = new JEditorPane();
      text.setEditable(false);
      try { text.setPage(ResourceLoader.findResource(page.file())); }
      catch (IOException exc) { text.setText("Cannot open " + page.file()); }
      JFrame window = new JFrame(page.name());
      window.add(new JScrollPane(text));
      window.setSize(page.width(), page.height());
      window.setVisible(true);
   }

   public void addListener(String variable, String action) {
      listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
   }

   public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }

   public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

   public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }

   public String getString(String variable) { return (String) values.get(variable); }

   public Value getValue(String variable) { return new Value(values.get(variable)); }

   public record Value(Object object) {
      public Object getObject() { return object; }
   }

   /** Sets a variable from the model: no listener runs. */
   public void setValue(String variable, Object value) { values.put(variable, value); }

   /** Sets a variable as a user's change in the view: its listeners run. */
   void changeValue(String variable, Object value) {
      values.put(variable, value);
      if (updateSimulation) {
         for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
      }
   }

   public ControlElement addElement(ControlElement element, String name) {
      element.control = this;
      elements.put(name, element);
      return element;
   }

   public ControlElement getElement(String name) { return elements.get(name); }

   /**
    * Runs "target.method()" on a target given to addTarget, or "method()" or "method("arg")" on
    * the simulation, and returns what the method returns.
    */
   Object invoke(String call) {
      int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
      Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
      String name = call.substring(dot + 1, open), argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
      Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument.replace("\"", "") };
      for (Method method : target.getClass().getMethods()) {
         if (!method.getName().equals(name) || method.getParameterCount() != arguments.length) continue;
         try { return method.invoke(target, arguments); }
         catch (InvocationTargetException exc) { throw new RuntimeException(call, exc.getCause()); }
         catch (IllegalAccessException exc) { throw new IllegalStateException(call, exc); }
      }
      throw new IllegalArgumentException("No method for " + call);
   }
}
