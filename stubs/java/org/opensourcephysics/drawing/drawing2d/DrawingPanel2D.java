// Stand-in for an Open Source Physics drawing panel (see README.md): it paints its elements in
// the order they were added over a world rectangle, with equal scales when square, and lets the
// mouse drag the topmost enabled shape under it.
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.drawing.basic.Element;
import org.opensourcephysics.drawing.basic.ElementShape;

public class DrawingPanel2D extends JPanel {
   public final List<Element> elements = new ArrayList<>();
   public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
   public boolean square;
   private ElementShape dragged;

   public DrawingPanel2D() {
      MouseAdapter mouse = new MouseAdapter() {
         @Override
         public void mousePressed(MouseEvent event) {
            dragged = null;
            AffineTransform toPixels = toPixels();
            for (int i = elements.size() - 1; i >= 0 && dragged == null; i--) {
               if (elements.get(i) instanceof ElementShape) {
                  ElementShape shape = (ElementShape) elements.get(i);
                  if (shape.enabled && shape.pixelShape(toPixels).intersects(event.getX() - 2, event.getY() - 2, 5, 5)) dragged = shape;
               }
            }
         }

         @Override
         public void mouseDragged(MouseEvent event) {
            if (dragged == null) return;
            try {
               Point2D world = toPixels().inverseTransform(event.getPoint(), null);
               dragged.dragTo(world.getX(), world.getY());
            } catch (NoninvertibleTransformException exc) { return; } // a panel with no size
            repaint();
         }

         @Override
         public void mouseReleased(MouseEvent event) { dragged = null; }
      };
      addMouseListener(mouse);
      addMouseMotionListener(mouse);
   }

   /** The transform from world coordinates to this panel's pixels. */
   public AffineTransform toPixels() {
      double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
      if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
      return new AffineTransform(scaleX, 0, 0, -scaleY, getWidth() / 2.0 - scaleX * (minimumX + maximumX) / 2,
            getHeight() / 2.0 + scaleY * (minimumY + maximumY) / 2);
   }

   @Override
   protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      AffineTransform toPixels = toPixels();
      for (Element element : elements) element.draw((Graphics2D) g, toPixels);
   }
}
