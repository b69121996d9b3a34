// Stand-in for the EJS runtime's segment set element (see README.md): a Group of the first
// numberOfElements segments that its x, y, sizeX and sizeY arrays give.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.basic.Element;
import org.opensourcephysics.drawing.basic.ElementSegment;
import org.opensourcephysics.drawing.basic.Group;

public class ControlSegmentSet2D extends ControlElement {
   private final Group group = new Group();
   private int count;
   private double[] x, y, sizeX, sizeY;
   private Color lineColor = Color.BLACK;
   private float lineWidth = 1;

   @Override
   public Object getObject() { return group; }

   @Override
   protected void apply(String property, Object value) {
      switch (property) {
         case "numberOfElements": count = (int) number(value); break;
         case "x": x = (double[]) value; break;
         case "y": y = (double[]) value; break;
         case "sizeX": sizeX = (double[]) value; break;
         case "sizeY": sizeY = (double[]) value; break;
         case "lineColor": lineColor = color(value); break;
         case "lineWidth": lineWidth = (float) number(value); break;
         default: super.apply(property, value);
      }
   }

   /** The segments are made again from the arrays, which the model fills in place. */
   @Override
   protected void refresh() {
      super.refresh();
      List<Element> segments = new ArrayList<>();
      for (int i = 0; i < count; i++) {
         ElementSegment segment = new ElementSegment();
         segment.x = x[i];
         segment.y = y[i];
         segment.sizeX = sizeX[i];
         segment.sizeY = sizeY[i];
         segment.lineColor = lineColor;
         segment.lineWidth = lineWidth;
         segments.add(segment);
      }
      group.elements = segments; // swapped whole, as the panel may be painting the old list
   }
}
