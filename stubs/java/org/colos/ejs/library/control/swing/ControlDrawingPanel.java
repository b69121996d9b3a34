// Stand-in for the EJS runtime's drawing panel element (see README.md): a DrawingPanel2D that
// shows a fixed world rectangle; it never autoscales and shows no coordinates.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.basic.Element;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
   private final DrawingPanel2D panel = new DrawingPanel2D();

   @Override
   public Object getObject() { return panel; }

   @Override
   protected void apply(String property, Object value) {
      switch (property) {
         case "minimumX": panel.minimumX = number(value); break;
         case "maximumX": panel.maximumX = number(value); break;
         case "minimumY": panel.minimumY = number(value); break;
         case "maximumY": panel.maximumY = number(value); break;
         case "square": panel.square = bool(value); break;
         default: super.apply(property, value);
      }
   }

   @Override
   protected void addChild(ControlElement child) {
      panel.elements.add((Element) child.getObject());
   }
}
