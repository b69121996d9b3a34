// Stand-in for the EJS runtime's button element (see README.md): a JButton that runs its action,
// then its second action.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
   private final JButton button = new JButton();

   public ControlButton() {
      button.addActionListener(event -> {
         runAction("action");
         runAction("_ejs_SecondAction_");
      });
   }

   @Override
   public Object getObject() { return button; }

   @Override
   protected void apply(String property, Object value) {
      if (property.equals("image")) button.setIcon(new ImageIcon(ResourceLoader.findResource((String) value)));
      else super.apply(property, value);
   }
}
