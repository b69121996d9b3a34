// Stand-in for an Open Source Physics shape (see README.md): an ellipse, rectangle or rounded
// rectangle centred at (x, y), sized in world units or, with pixelSize, in pixels, and turned by
// its rotation. An enabled shape can be dragged; the drag listener hears of each move.
package org.opensourcephysics.drawing.basic;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class ElementShape extends Element {
   public String style = "ELLIPSE";
   public Color fillColor = Color.BLUE;
   public boolean pixelSize, drawingLines = true, enabled;
   public double rotation;
   public Runnable dragListener;

   /** The shape as painted, in pixels. */
   public Shape pixelShape(AffineTransform toPixels) {
      Point2D centre = toPixels.transform(new Point2D.Double(x, y), null);
      double w = Math.abs(pixelSize ? sizeX : sizeX * toPixels.getScaleX());
      double h = Math.abs(pixelSize ? sizeY : sizeY * toPixels.getScaleY());
      Shape shape = style.equals("RECTANGLE") ? new Rectangle2D.Double(-w / 2, -h / 2, w, h)
            : style.equals("ROUND_RECTANGLE") ? new RoundRectangle2D.Double(-w / 2, -h / 2, w, h, w / 2, h / 2)
            : new Ellipse2D.Double(-w / 2, -h / 2, w, h);
      AffineTransform place = AffineTransform.getTranslateInstance(centre.getX(), centre.getY());
      place.rotate(-rotation); // pixel y runs downwards
      return place.createTransformedShape(shape);
   }

   @Override
   public void draw(Graphics2D g, AffineTransform toPixels) {
      Shape shape = pixelShape(toPixels);
      g.setColor(fillColor);
      g.fill(shape);
      if (drawingLines) {
         setLine(g);
         g.draw(shape);
      }
   }

   /** Moves the shape to a world point, as a drag does. */
   public void dragTo(double newX, double newY) {
      x = newX;
      y = newY;
      if (dragListener != null) dragListener.run();
   }
}
