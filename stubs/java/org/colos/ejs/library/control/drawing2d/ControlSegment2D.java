// Stand-in for the EJS runtime's segment element (see README.md): an ElementSegment that is not
// dragged.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.basic.ElementSegment;

public class ControlSegment2D extends ControlElement {
   private final ElementSegment segment = new ElementSegment();

   @Override
   public Object getObject() { return segment; }

   @Override
   protected void apply(String property, Object value) {
      switch (property) {
         case "x": segment.x = number(value); break;
         case "y": segment.y = number(value); break;
         case "sizeX": segment.sizeX = number(value); break;
         case "sizeY": segment.sizeY = number(value); break;
         case "lineColor": segment.lineColor = color(value); break;
         case "lineWidth": segment.lineWidth = (float) number(value); break;
         // Segment properties not listed here, such as visible, have no effect in this stub,
         // unlike in EJS.
         default: super.apply(property, value);
      }
   }
}
