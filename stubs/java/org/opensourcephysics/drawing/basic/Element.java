// Stand-in for an Open Source Physics drawable (see README.md): something a DrawingPanel2D paints
// at a place and size in world coordinates.
package org.opensourcephysics.drawing.basic;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public abstract class Element {
   public double x, y, sizeX, sizeY;
   public Color lineColor = Color.BLACK;
   public float lineWidth = 1;

   /** Paints the element, given the panel's world-to-pixel transform. */
   public abstract void draw(Graphics2D g, AffineTransform toPixels);

   protected void setLine(Graphics2D g) {
      g.setColor(lineColor);
      g.setStroke(new BasicStroke(lineWidth));
   }
}
