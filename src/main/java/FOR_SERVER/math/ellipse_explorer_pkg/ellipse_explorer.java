/*
 * Models an ellipse centred at the origin with semi-axes ax and ay, its two foci, a pair of
 * directrix segments and a sample point held on the curve, so that the distances D1 and D2 from
 * the sample to each focus and their sum can be shown. Drag handlers for the axis handles, the
 * foci and the sample change the shared public fields, and each adjuster ends by calling
 * fix_sampler_marker to pull the sample back onto the curve. update() runs _constraints1, which
 * rederives eccentricity, the directrix, the distances, their labels and the dash arrays. The dash
 * arrays are allocated only in reset(), so reset() must run before _constraints1 can fill them.
 * main and the constructors wire the model to its simulation and view.
 */
package FOR_SERVER.math.ellipse_explorer_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class ellipse_explorer
   extends AbstractModel {
   public ellipse_explorerSimulation _simulation = null;
   public ellipse_explorerView _view = null;
   public ellipse_explorer _model = this;

   public static String _getEjsModel () {
      return "FOR_SERVER/math/ellipse_explorer.xml";
   }

   public static String _getModelDirectory () {
      return "FOR_SERVER/math/";
   }

   public static Set<String> _getEjsResources () {
      return new HashSet<String> ();
   }

   /**
    * Starts the standalone application: applies window options, registers the resource search
    * path, sets the library path and an optional screen index, then builds the model with the
    * arguments, which also builds its simulation and view.
    */
   public static void main (String[] args) {
      // Look and Feel
      String laf = null;
      boolean decorate = true;
      // -_lookAndFeel consumes the next argument as the look-and-feel name; if both decoration
      // flags appear, the later one wins, and the look and feel is applied only when a name was
      // given.
      if (args != null) for (int i=0; i<args.length; i++) { // check arguments
         if(args[i].equals("-_lookAndFeel")) laf = args[++i];
         else if(args[i].equals("-_decorateWindows")) decorate = true;
         else if(args[i].equals("-_doNotDecorateWindows")) decorate = false;
      }
      if(laf!=null) OSPRuntime.setLookAndFeel(decorate,laf);
      // search path
      ResourceLoader.addSearchPath("FOR_SERVER/math/");
      // set library
      boolean where = false;
      // The library path is set here when the osp_ejs property exists and by the fallback below
      // otherwise, so it is set on every launch; where only records whether this branch ran.
      try {
         if (System.getProperty("osp_ejs")!=null) {
            Simulation.setPathToLibrary("D:/user/EJS/EJS_4.1_081216/bin/config/");
            where = true;
         }
      } catch (Exception exc) { where = false; }
      // A missing or non-numeric screen property makes parseInt throw, and the exception is
      // swallowed so the default screen is kept.
      try { EjsControl.setDefaultScreen ((Integer.parseInt (System.getProperty("screen")))); }
      catch (Exception exc) {  }
      if (!where) Simulation.setPathToLibrary("D:/user/EJS/EJS_4.1_081216/bin/config/");
      new ellipse_explorer(args);
   }

   /**
    * The no-argument form passes hasSimulation false; the array form, used by main, passes true.
    */
   public ellipse_explorer () { this (null,null,null,null,null,false); }

   public ellipse_explorer (String[] arg) { this (null,null,null,null,arg,true); }

   public ellipse_explorer (String token, Frame parent, URL codebase, LauncherApplet ap, String[] arg, boolean hasSimulation) {
      __theArguments = arg;
      __theApplet = ap;
      // Decimal separator must be '.' and not local separator
      NumberFormat f = NumberFormat.getInstance();
      if (f instanceof DecimalFormat) {
         ((DecimalFormat) f).getDecimalFormatSymbols().setDecimalSeparator('.');
      }
      // The simulation constructor assigns _simulation and _view on this model itself; the lines
      // below read them back, and arguments are processed only once the view exists.
      _simulation = new ellipse_explorerSimulation (this, token, parent, codebase, hasSimulation);
      _view = (ellipse_explorerView) _simulation.getView();
      _simulation.processArguments (arg);
   }

   @Override
   public View getView () { return _view; }

   @Override
   public Simulation getSimulation () { return _simulation; }

   @Override
   public void _resetSolvers () { _external.resetIC(); }

   @Override
   public String _externalInitCommand (String solverName) { return new String (); } // For external simulation

   @Override
   public synchronized void _externalSetValues (boolean isAfterStep, ExternalApp app) { } // For external simulation

   @Override
   public synchronized void _externalGetValues (boolean isAfterStep, ExternalApp app) { } // For external simulation

   // ---------------------------------
   // Variables
   // ---------------------------------

   public boolean is_horizontal = true;  public double ax = 1.2, ay = 1.0;
   /**
    * Foci: with a horizontal major axis both lie on y = 0 at plus and minus c, otherwise on x = 0;
    * c = sqrt(|ax² − ay²|), about 0.663 for the start values.
    */
   public double F1_x = 0.0;
   public double F1_y = 0.0;
   public double F2_x = 0.0;
   public double F2_y = 0.0;
   /**
    * Distances from the sample to F1 and F2; on the ellipse their sum Dsum equals twice the major
    * semi-axis, 2.4 at the start.
    */
   public double D1 = 0.0, D2 = 0.0;
   public double eccentricity = 0.0;
   public double Dsum = 0.0;
   /**
    * The start value lies off the curve and is moved onto it by fix_sampler_marker during
    * initialization.
    */
   public double sample_x = 0.05, sample_y = 0.0;
   public String D1_txt = "D_1=", D2_txt = "D_2=", Dsum_txt = "D_sum=";

   /**
    * Directrix segment as a start point (d1x, d1y) and extent (d1dx, d1dy); these start values are
    * overwritten by a segment of length 3 at distance a / eccentricity from the centre along the
    * major axis.
    */
   public double d1x = -1.4, d1y = -1.4, d1dx = 0.0, d1dy = 2.8;
   /**
    * Axis-end handle positions, mirrored in pairs; the initializers read ax and ay, which are
    * declared above and so already hold 1.2 and 1.0. ax_y and ay_x are pinned to 0 by the
    * constraints and the semi-axis adjusters.
    */
   public double ax1_x = ax, ax2_x = -ax, ay1_y = ay, ay2_y = -ay;
   public double ax_y = 0.0, ay_x = 0.0;

   /**
    * Dash pattern: capacity dt_n_max per segment, a period dt_dx of 0.1 along the line and a dash
    * length dt_ds = d_frac · dt_dx = 0.03.
    */
   public int dt_n_max = 128;
   public double dt_dx = 0.1, d_frac = 0.3, dt_ds = d_frac * dt_dx;
   /**
    * Per-dash start coordinates and displacement vectors for the F1-to-sample segment (suffix 1)
    * and the sample-to-F2 segment (suffix 2); null until reset() allocates them.
    */
   public double[] dt_xp1, dt_yp1, dt_dxp1, dt_dyp1;
   public double[] dt_xp2, dt_yp2, dt_dxp2, dt_dyp2;
   public int dt_n1 = dt_n_max, dt_n2 = dt_n_max;


   // ---------------------------------
   // Initialization
   // ---------------------------------

   public void _initialization1 () {
      // Assumes ax >= ay, as the reset values give: c = sqrt(1.44 − 1.0) ≈ 0.663 and eccentricity
      // c / ax ≈ 0.553.
      F1_x = Math.sqrt(ax * ax - ay * ay);
      F2_x = -F1_x;
      eccentricity = F1_x / ax;
      fix_sampler_marker();
      // Handles are set from the semi-axes so they start at the axis ends of the curve.
      ax1_x = ax;
      ax2_x = -ax;
      ay1_y = ay;
      ay2_y = -ay;
   }

   // ---------------------------------
   // Constraints
   // ---------------------------------

   public void _constraints1() {
      // The branch follows the current shape; Math.abs is needed because a focus drag can leave F1
      // on the negative side.
      if (ax >= ay) {
          is_horizontal = true;
          eccentricity = Math.abs(F1_x / ax);
          F2_y = F1_y = 0.0;
          // Directrix at x = ax / e: for ax 1.2 and e ≈ 0.553 about 2.17, drawn as a vertical
          // segment from y = −1.5 over length 3.
          d1x = ax / eccentricity;
          d1dx = 0.0;
          d1y = -1.5;
          d1dy = 3.0;
      } else {
          is_horizontal = false;
          eccentricity = Math.abs(F1_y / ay);
          F2_x = F1_x = 0.0;
          d1y = ay / eccentricity;
          d1dy = 0.0;
          d1x = -1.5;
          d1dx = 3.0;
      }
      // With the sample at about (0.05, 0.999) these are about 1.172 and 1.228, summing to 2.4.
      D1 = Math.sqrt((sample_x - F1_x)* (sample_x - F1_x) + (sample_y - F1_y)* (sample_y - F1_y));
      D2 = Math.sqrt((sample_x - F2_x)* (sample_x - F2_x) + (sample_y - F2_y)* (sample_y - F2_y));
      Dsum = D1 + D2;
      // %4.2f rounds to two decimals, so D1 shows as 1.17.
      D1_txt =  String.format("D_1 =%4.2f", D1);
      D2_txt =  String.format("D_2 =%4.2f", D2);
      Dsum_txt =  String.format("D_sum =%4.2f", Dsum);
      // Must run after D1 and D2 are set, since every dash position is a fraction of them.
      dotted_liner();
      ax_y = 0.0;
      ay_x = 0.0;
   }

   /**
    * Dragging a focus changes c while the minor semi-axis stays fixed, so the major one becomes
    * sqrt(c² + minor²): F1_x dragged to 0.75 with ay = 1.0 gives ax = 1.25. Orientation cannot
    * flip here because the new major axis is at least the minor one. The focus is clamped to [−1,
    * 1] and its partner mirrored; eccentricity and the directrix are left to _constraints1.
    */
   public void focus1_move() {
      if (is_horizontal) {
          F1_y = F2_y = 0.0;
          F1_x = Math.max(Math.min(F1_x, 1.0), -1.0);
          F2_x = -F1_x;
          ax = Math.sqrt(F1_x* F1_x + ay* ay);
          ax1_x = ax;
          ax2_x = -ax;
      } else {
          F1_x = F2_x = 0.0;
          F1_y = Math.max(Math.min(F1_y, 1.0), -1.0);
          F2_y = -F1_y;
          ay = Math.sqrt(F1_y* F1_y + ax* ax);
          ay1_y = ay;
          ay2_y = -ay;
      }
      fix_sampler_marker();
   }

   /**
    * Mirror of focus1_move driven by F2, with F1 set to −F2 so the pair stays symmetric.
    */
   public void focus2_move() {
      if (is_horizontal) {
          F1_y = F2_y = 0.0;
          F2_x = Math.max(Math.min(F2_x, 1.0), -1.0);
          F1_x = -F2_x;
          ax = Math.sqrt(F1_x * F1_x + ay * ay);
          ax1_x = ax;
          ax2_x = -ax;
      } else {
          F1_x = F2_x = 0.0;
          F2_y = Math.max(Math.min(F2_y, 1.0), -1.0);
          F1_y = -F2_y;
          ay = Math.sqrt(F1_y * F1_y + ax * ax);
          ay1_y = ay;
          ay2_y = -ay;
      }
      fix_sampler_marker();
   }

   /**
    * Moves the sample point back onto x²/ax² + y²/ay² = 1. Beyond a focus it solves the focal
    * axis coordinate from the other, keeping the side; between the foci it solves the other
    * coordinate, keeping its sign. Example: ax =
    * 1.2, ay = 1.0 and sample (0.05, 0) lies between the foci, so y becomes about 0.999.
    * Math.max(0, ...) keeps the root real for points dragged outside.
    */
   public void fix_sampler_marker() {
      // Recomputed here so callers that changed ax or ay need not set it.
      is_horizontal = ax >= ay;
      if (is_horizontal) {
          if (sample_x < -Math.abs(F1_x)) {
              sample_x = -ax * Math.sqrt(Math.max(0.0, 1.0 - (sample_y * sample_y / (ay * ay))));
          } else if (sample_x > Math.abs(F1_x)) {
              sample_x = ax * Math.sqrt(Math.max(0.0, 1.0 - (sample_y * sample_y / (ay * ay))));
          }
          else {
              if (sample_y >= 0.0) {
                  sample_y = ay * Math.sqrt(Math.max(0.0, 1.0 - (sample_x * sample_x / (ax * ax))));
              } else {
                  sample_y = -ay * Math.sqrt(Math.max(0.0, 1.0 - (sample_x * sample_x / (ax * ax))));
              }
          }
      } else {
          if (sample_y < -Math.abs(F1_y)) {
              sample_y = -ay * Math.sqrt(Math.max(0.0, 1.0 - (sample_x * sample_x / (ax * ax))));
          } else if (sample_y > Math.abs(F1_y)) {
              sample_y = ay * Math.sqrt(Math.max(0.0, 1.0 - (sample_x * sample_x / (ax * ax))));
          } else {
              if (sample_x >= 0.0) {
                  sample_x = ax * Math.sqrt(Math.max(0.0, 1.0 - (sample_y * sample_y / (ay * ay))));
              } else {
                  sample_x = -ax * Math.sqrt(Math.max(0.0, 1.0 - (sample_y * sample_y / (ay * ay))));
              }
          }
      }
   }

   /**
    * Splits the path F1 → sample → F2 into dashes of length dt_ds every dt_dx, carrying the
    * pattern's phase across the sample point so spacing stays even at the corner. Each entry is a
    * start point plus a displacement vector along its segment.
    */
   public void dotted_liner() {
      double d1, d2, d_min;
      dt_n1  = 0;
      // One full dash per period while a whole period still fits; with D1 ≈ 1.172 that is d1 = 0
      // through about 1.0, eleven dashes, leaving d1 ≈ 1.1.
      for (d1 = 0; d1 < D1 - dt_dx; d1 += dt_dx) {
          // d1 is the length of the segment already covered
          dt_xp1[dt_n1] = F1_x + (d1/D1) * (sample_x - F1_x);
          dt_dxp1[dt_n1] = (dt_ds/D1) * (sample_x - F1_x);
          dt_yp1[dt_n1] = F1_y + (d1/D1) * (sample_y - F1_y);
          dt_dyp1[dt_n1] = (dt_ds/D1) * (sample_y - F1_y);
          dt_n1++;
      } // end of d1 for-loop
      // d2 is the length left before the sample, at most dt_dx; the last dash is cut to it so none
      // passes the sample (here 0.072 remains, so a full 0.03 dash).
      d2  = D1 - d1;
      d_min = Math.min(d2, dt_ds);
      dt_xp1[ dt_n1 ] = F1_x + (d1/D1) * (sample_x - F1_x);
      dt_dxp1[ dt_n1 ] = (d_min/D1) * (sample_x - F1_x);
      dt_yp1[ dt_n1 ] = F1_y + (d1/D1) * (sample_y - F1_y);
      dt_dyp1[ dt_n1 ] = (d_min/D1) * (sample_y - F1_y);

      dt_n1++;

      dt_n2  = 0;
      d2  = -d2; // start offset for the second segment
      // The first dash here carries what did not fit before the sample: with 0.01 left, the dash
      // splits 0.01 / 0.02 and d1 = 0.02; with 0.072 left the dash fit and d1 = 0, a zero-length
      // entry.
      d1  = Math.max(d2 + dt_ds, 0) - Math.max(d2,0);
      dt_xp2[dt_n2] = sample_x;
      dt_dxp2[dt_n2] = d1 / D2 * (F2_x - sample_x);
      dt_yp2[dt_n2] = sample_y;
      dt_dyp2[dt_n2] = d1 / D2 * (F2_y - sample_y);
      dt_n2++;

      // Keeps the phase: the next dash starts dt_dx after the one cut at the sample, measured from
      // the sample, e.g. at 0.028 when 0.072 was left.
      for (d1 = d2 + dt_dx; d1 < D2 - dt_dx; d1 += dt_dx) {
          dt_xp2[ dt_n2 ] = sample_x + (d1 / D2) * (F2_x - sample_x);
          dt_dxp2[ dt_n2 ] = (dt_ds / D2) * (F2_x - sample_x);
          dt_yp2[ dt_n2 ] = sample_y + (d1 / D2) * (F2_y - sample_y);
          dt_dyp2[ dt_n2 ] = (dt_ds / D2) * (F2_y - sample_y);
          dt_n2++;
      }
      // Same tail rule as the first segment, so the last dash stops at F2.
      d2 = D2 - d1;
      d_min = Math.min(d2, dt_ds);
      dt_xp2[ dt_n2 ] = sample_x + (d1 / D2) * (F2_x - sample_x);
      dt_dxp2[ dt_n2 ] = (d_min / D2) * (F2_x - sample_x);
      dt_yp2[ dt_n2 ] = sample_y + (d1 / D2) * (F2_y - sample_y);
      dt_dyp2[ dt_n2 ] = (d_min / D2) * (F2_y - sample_y);
      dt_n2++;
   }

   /**
    * Clamps the right handle to [0.1, 1.5], mirrors the left one and takes ax from it before
    * recomputing the foci.
    */
   public void semi_x1_adjust() {
      ax1_x = Math.max(0.1, Math.min(1.5, ax1_x));
      ax2_x = -ax1_x;
      ax = ax1_x;
      semi_x_adjust();
   }

   /**
    * Left handle, clamped to [−1.5, −0.1]; ax is still taken as the positive value.
    */
   public void semi_x2_adjust() {
      ax2_x = Math.min(-0.1, Math.max(-1.5, ax2_x));
      ax1_x = -ax2_x;
      ax = ax1_x;
      semi_x_adjust();
   }

   /**
    * Rederives foci, eccentricity and directrix from ax and ay, switching orientation when ax
    * falls below ay: ax = 0.8 with ay = 1.0 gives foci at y = ±0.6, eccentricity 0.6 and a
    * directrix at y ≈ 1.667.
    */
   public void semi_x_adjust() {
      ax_y = 0.0;
      if (ax >= ay) {
          is_horizontal = true;
          F1_x = Math.sqrt(ax * ax - ay * ay);
          F2_x = -F1_x;
          F2_y = F1_y = 0.0;
          eccentricity = Math.abs(F1_x / ax);
          d1x = ax / eccentricity;
          d1dx = 0.0;
          d1y = -1.5;
          d1dy = 3.0;
      } else {
          is_horizontal = false;
          F1_y = Math.sqrt(ay * ay - ax * ax);
          F2_y = -F1_y;
          F2_x = F1_x = 0.0;
          eccentricity = Math.abs(F1_y / ay);
          d1y = ay / eccentricity;
          d1dy = 0.0;
          d1x = -1.5;
          d1dx = 3.0;
      }
      fix_sampler_marker();
   }

   /**
    * Vertical counterpart of semi_x1_adjust with the same clamp range.
    */
   public void semi_y1_adjust() {
      ay1_y = Math.max(0.1, Math.min(1.5, ay1_y));
      ay2_y = -ay1_y;
      ay = ay1_y;
      semi_y_adjust();
   }

   public void semi_y2_adjust() {
      ay2_y = Math.min(-0.1, Math.max(-1.5, ay2_y));
      ay1_y = -ay2_y;
      ay = ay1_y;
      semi_y_adjust();
   }

   /**
    * Same as semi_x_adjust except that ay_x is pinned; ay = 1.3 with ax = 1.2 gives a vertical
    * ellipse with foci at y = ±0.5.
    */
   public void semi_y_adjust() {
      ay_x = 0.0;
      if (ax >= ay) {
          is_horizontal = true;
          F1_x = Math.sqrt(ax * ax - ay * ay);
          F2_x = -F1_x;
          F2_y = F1_y = 0.0;
          eccentricity = Math.abs(F1_x / ax);
          d1x = ax / eccentricity;
          d1dx = 0.0;
          d1y = -1.5;
          d1dy = 3.0;
      } else {
          is_horizontal = false;
          F1_y = Math.sqrt(ay * ay - ax * ax);
          F2_y = -F1_y;
          F2_x = F1_x = 0.0;
          eccentricity = Math.abs(F1_y / ay);
          d1y = ay / eccentricity;
          d1dy = 0.0;
          d1x = -1.5;
          d1dx = 3.0;
      }
      fix_sampler_marker();
   }

   /**
    * Vector from F1 to the sample, the extent of the D1 segment.
    */
   public double _method_for_D1_seg_sizeX() {
      return sample_x - F1_x;
   }

   public double _method_for_D1_seg_sizeY() {
      return sample_y - F1_y;
   }

   /**
    * Vector from F2 to the sample.
    */
   public double _method_for_D2_seg_sizeX() {
      return sample_x - F2_x;
   }

   public double _method_for_D2_seg_sizeY() {
      return sample_y - F2_y;
   }

   /**
    * Each drag handler brackets its change with disableLoop and enableLoop so the loop is held off
    * while several linked fields change.
    */
   public void _method_for_ax_handle1_dragaction() {
      _simulation.disableLoop();
      semi_x1_adjust();
      _simulation.enableLoop();
   }

   public void _method_for_ax_handle2_dragaction() {
      _simulation.disableLoop();
      semi_x2_adjust();
      _simulation.enableLoop();
   }

   public void _method_for_ay_handle1_dragaction() {
      _simulation.disableLoop();
      semi_y1_adjust();
      _simulation.enableLoop();
   }

   public void _method_for_ay_handle2_dragaction() {
      _simulation.disableLoop();
      semi_y2_adjust();
      _simulation.enableLoop();
   }

   /**
    * Full width and height, twice the semi-axes.
    */
   public double _method_for_ellipse_sizeX() {
      return 2 * ax;
   }

   public double _method_for_ellipse_sizeY() {
      return 2 * ay;
   }

   public void _method_for_focus2_dragAction() {
      _simulation.disableLoop();
      focus2_move();
      _simulation.enableLoop();
   }

   public void _method_for_focus1_dragAction() {
      _simulation.disableLoop();
      focus1_move();
      _simulation.enableLoop();
   }

   public void _method_for_sample_marker_dragAction() {
      _simulation.disableLoop();
      fix_sampler_marker();
      _simulation.enableLoop();
   }

   /**
    * Second directrix, the first reflected through the origin: start (2.17, −1.5) with extent (0,
    * 3) becomes (−2.17, 1.5) with extent (0, −3), covering the same span of y.
    */
   public double _method_for_directrix12_x() {
      return -d1x;
   }

   public double _method_for_directrix12_y() {
      return -d1y;
   }

   public double _method_for_directrix12_sizeX() {
      return -d1dx;
   }

   public double _method_for_directrix12_sizeY() {
      return -d1dy;
   }

   // ---------------------------------
   // Model Methods
   // ---------------------------------

   public void _method_for_reset_action() {
      // Calls the inherited _reset with the loop held off.
      _simulation.disableLoop();
      _reset();
      _simulation.enableLoop();
   }

   /**
    * Resets the model to the initial values defined in the model
    */
   public synchronized void reset () {
      is_horizontal  = true;
      ax = 1.2;
      ay = 1.0;
      F1_x = 0;
      F1_y = 0;
      F2_x = 0;
      F2_y = 0;
      eccentricity = 0;
      sample_x = 0.05;
      sample_y = 0;
      D1 = 0;
      D2 = 0;
      Dsum = 0;
      D1_txt =  "D_1=";
      D2_txt =  "D_2=";
      Dsum_txt =  "D_sum=";
      dt_n_max = 128;
      // Counts start at full capacity until dotted_liner rewrites them.
      dt_n1  = dt_n_max;
      dt_n2  = dt_n_max;
      // Fresh buffers on each reset; this is the only place they are allocated.
      dt_xp1 = new double[ dt_n_max ];
      dt_yp1 = new double[ dt_n_max ];
      dt_dxp1 = new double[ dt_n_max ];
      dt_dyp1 = new double[ dt_n_max ];
      dt_xp2 = new double[ dt_n_max ];
      dt_yp2 = new double[ dt_n_max ];
      dt_dxp2 = new double[ dt_n_max ];
      dt_dyp2 = new double[ dt_n_max ];
      dt_dx = .1 ;
      d_frac = 0.3;
      // Recomputed after dt_dx and d_frac so the dash length stays consistent, 0.03 here.
      dt_ds = d_frac * dt_dx;
      d1x = -1.4;
      d1dx = 0;
      d1y = -1.4;
      d1dy = 2.8;
      // Handles are copied from ax and ay, so these lines must follow the two assignments above.
      ax1_x = ax;
      ax2_x = -ax;
      ax_y = 0.0;
      ay1_y = ay;
      ay2_y = -ay;
      ay_x = 0;
   }

   /**
    * Initializes the model to the current initial values
    */
   public synchronized void initialize() {
      // Execute the initialize code blocks
      _initialization1 ();
      // Reset the ODE solvers (memory and aux variables)
      _resetSolvers();
   }

   /**
    * Evolves the model one step ahead
    */
   public synchronized void step() {
   }

   /*
    * Gets called after modifying the value of any element (variable, parameter, etc.)
    */
   public synchronized void update() {
      // Rederives every dependent quantity from the current axes, foci and sample.
      _constraints1();
   }

   /**
    * Drops the dash buffers; dotted_liner cannot run again until reset() reallocates them.
    */
   public void _freeMemory () {
      dt_xp1  = null;
      dt_yp1  = null;
      dt_dxp1  = null;
      dt_dyp1  = null;
      dt_xp2  = null;
      dt_yp2  = null;
      dt_dxp2  = null;
      dt_dyp2  = null;
      System.gc();
   }
}
