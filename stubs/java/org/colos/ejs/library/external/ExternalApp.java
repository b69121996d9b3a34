// Stand-in for the EJS runtime's external application type (see README.md): a parameter type only.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
