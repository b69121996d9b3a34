// Stand-in for the EJS runtime's panel element (see README.md): a JPanel.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
   private final JPanel panel = new JPanel();

   @Override
   public Object getObject() { return panel; }
}
