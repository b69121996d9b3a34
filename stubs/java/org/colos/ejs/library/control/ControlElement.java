// Stand-in for the EJS runtime's view element (see README.md). A property value is a constant, a
// quoted literal, the name of a view variable, "%variable%" or "%target.method()%"; the last
// three are bound, and read again on every update of the view.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;

public abstract class ControlElement {
   /** Where frame locations are measured from: the top left corner of the default screen. */
   protected static Point screenOrigin = new Point();
   protected EjsControl control;
   private final Map<String, String> properties = new LinkedHashMap<>();

   /** The visual that this element shows. */
   public abstract Object getObject();

   public ControlElement setProperty(String property, String value) {
      properties.put(property, value);
      apply(property, evaluate(value));
      return this;
   }

   protected void refresh() {
      properties.forEach((property, value) -> {
         if (value.startsWith("%") || control.values.containsKey(value)) apply(property, evaluate(value));
      });
      if (getObject() instanceof Component) ((Component) getObject()).repaint();
   }

   private Object evaluate(String value) {
      if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
         String inner = value.substring(1, value.length() - 1);
         return inner.contains("(") ? control.invoke(inner) : control.values.get(inner);
      }
      if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
      return control.values.containsKey(value) ? control.values.get(value) : value;
   }

   /** Shows a property's value. This handles the properties shared by the Swing elements. */
   protected void apply(String property, Object value) {
      switch (property) {
         case "parent": control.getElement((String) value).addChild(this); break;
         case "size": ((JComponent) getObject()).setPreferredSize(dimension(value)); break;
         case "background": ((Component) getObject()).setBackground(color(value)); break;
         case "foreground": ((Component) getObject()).setForeground(color(value)); break;
         case "layout": ((Container) getObject()).setLayout(layout((String) value)); break;
         default: // kept for the actions, or not shown by the stand-in
      }
   }

   /** Adds a child element's visual at the place that its "position" names. */
   protected void addChild(ControlElement child) {
      String position = child.properties.get("position");
      Object place = position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1);
      ((Container) getObject()).add((Component) child.getObject(), place);
   }

   /** Runs the action held in a property, if any. */
   protected void runAction(String property) {
      String action = properties.get(property);
      if (action != null) control.invoke(action);
   }

   /** Gives the variable bound to a property a value changed by the user. */
   protected void changeBound(String property, Object value) {
      String variable = properties.get(property);
      if (variable != null && control.values.containsKey(variable)) control.changeValue(variable, value);
   }

   // "border", "BORDER:h,v" or "FLOW:align,h,v"
   private static java.awt.LayoutManager layout(String value) {
      String[] parts = value.split("[:,]");
      if (parts[0].equalsIgnoreCase("border")) {
         return parts.length < 3 ? new BorderLayout() : new BorderLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
      }
      int align = parts[1].equalsIgnoreCase("left") ? FlowLayout.LEFT : parts[1].equalsIgnoreCase("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
      return new FlowLayout(align, Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
   }

   protected static double number(Object value) {
      return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
   }

   protected static boolean bool(Object value) {
      return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
   }

   protected static int[] ints(Object value) {
      return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
   }

   protected static Dimension dimension(Object value) {
      int[] size = ints(value);
      return new Dimension(size[0], size[1]);
   }

   /** A colour's name, as in java.awt.Color, or "r,g,b" or "r,g,b,alpha". */
   protected static Color color(Object value) {
      String text = value.toString().trim();
      if (text.contains(",")) {
         int[] rgba = ints(text);
         return new Color(rgba[0], rgba[1], rgba[2], rgba.length > 3 ? rgba[3] : 255);
      }
      try { return (Color) Color.class.getField(text).get(null); }
      catch (ReflectiveOperationException exc) { throw new IllegalArgumentException("No colour " + text, exc); }
   }
}
