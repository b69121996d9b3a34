// Stand-in for the EJS runtime's view interface (see README.md): what the runtime calls on a view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
   ControlElement getElement(String name);
   /** Copies one view variable into the model. */
   void read(String variable);
   void reset();
   void update();
}
