// Stand-in for the EJS runtime's shape element (see README.md): an ElementShape. Dragged, its
// bound x and y variables take the new place, then its drag action and its second action run.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.basic.ElementShape;

public class ControlShape2D extends ControlElement {
   private final ElementShape shape;

   public ControlShape2D() { this(new ElementShape()); }

   protected ControlShape2D(ElementShape shape) {
      this.shape = shape;
      shape.dragListener = () -> {
         changeBound("x", shape.x);
         changeBound("y", shape.y);
         runAction("dragAction");
         runAction("_ejs_SecondAction_");
      };
   }

   @Override
   public Object getObject() { return shape; }

   @Override
   protected void apply(String property, Object value) {
      switch (property) {
         case "x": shape.x = number(value); break;
         case "y": shape.y = number(value); break;
         case "sizeX": shape.sizeX = number(value); break;
         case "sizeY": shape.sizeY = number(value); break;
         case "pixelSize": shape.pixelSize = bool(value); break;
         case "style": shape.style = (String) value; break;
         case "transformation": shape.rotation = rotation((String) value); break;
         case "lineColor": shape.lineColor = color(value); break;
         case "fillColor": shape.fillColor = color(value); break;
         case "lineWidth": shape.lineWidth = (float) number(value); break;
         case "drawingLines": shape.drawingLines = bool(value); break;
         case "enabledPosition": shape.enabled = bool(value); break;
         default: super.apply(property, value); // elementposition: always CENTERED here
      }
   }

   // "ro:45d" turns by 45 degrees, "ro:0.5" by 0.5 radians
   private static double rotation(String value) {
      String angle = value.substring(value.indexOf(':') + 1);
      return angle.endsWith("d") ? Math.toRadians(Double.parseDouble(angle.substring(0, angle.length() - 1))) : Double.parseDouble(angle);
   }
}
