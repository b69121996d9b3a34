// Stand-in for an Open Source Physics particle (see README.md): a shape that can be dragged.
package org.opensourcephysics.displayejs;

import org.opensourcephysics.drawing.basic.ElementShape;

public class InteractiveParticle extends ElementShape {
}
