// Stand-in for the EJS runtime's equation element (see README.md): it shows the text of its
// variable as it is.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

import atp.cHotEqn;

public class ControlEquation extends ControlElement {
   private final cHotEqn equation = new cHotEqn();

   @Override
   public Object getObject() { return equation; }

   @Override
   protected void apply(String property, Object value) {
      switch (property) {
         case "variable": equation.setText(String.valueOf(value)); break;
         case "size": break; // the plain equation takes the size of its text
         default: super.apply(property, value);
      }
   }
}
