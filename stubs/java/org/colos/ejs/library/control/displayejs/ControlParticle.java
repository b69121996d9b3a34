// Stand-in for the EJS runtime's particle element (see README.md): a shape element whose
// properties go by the particle's names.
package org.colos.ejs.library.control.displayejs;

import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlShape2D {
   private static final Map<String, String> SHAPE_NAMES = Map.of("sizex", "sizeX", "sizey", "sizeY",
         "color", "fillColor", "secondaryColor", "lineColor", "enabled", "enabledPosition", "dragaction", "dragAction");

   public ControlParticle() { super(new InteractiveParticle()); }

   @Override
   public ControlElement setProperty(String property, String value) {
      return super.setProperty(SHAPE_NAMES.getOrDefault(property, property), value);
   }
}
