// Stand-in for an Open Source Physics segment (see README.md): from (x, y) to (x+sizeX, y+sizeY).
package org.opensourcephysics.drawing.basic;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;

public class ElementSegment extends Element {
   @Override
   public void draw(Graphics2D g, AffineTransform toPixels) {
      setLine(g);
      g.draw(toPixels.createTransformedShape(new Line2D.Double(x, y, x + sizeX, y + sizeY)));
   }
}
