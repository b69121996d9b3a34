// Stand-in for the equation typesetter (see README.md): it shows an equation's text as it is,
// without typesetting it.
package atp;

import javax.swing.JLabel;

public class cHotEqn extends JLabel {
}
