// Stand-in for an Open Source Physics group (see README.md): elements painted together, in order.
package org.opensourcephysics.drawing.basic;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

public class Group extends Element {
   public List<Element> elements = new ArrayList<>();

   @Override
   public void draw(Graphics2D g, AffineTransform toPixels) {
      for (Element element : elements) element.draw(g, toPixels);
   }
}
