/*
 * Builds and runs the window for an ellipse explorer on top of the Easy Java Simulations control
 * library and Open Source Physics drawing. The window has a square drawing area and a strip below
 * it. The drawing area shows the ellipse, its two foci, a draggable sample point, axis handles,
 * directrix segments and two sets of distance segments. The strip holds three equation displays
 * and a reset button. The constructor resets the model, creates every element on the Swing event
 * thread, then registers one listener per shared variable name. Data moves both ways through the
 * same string names: propagateValues pushes each model field into the view variable of that name,
 * and read(String) copies one named view variable back into the model field.
 */
package FOR_SERVER.math.ellipse_explorer_pkg;

/**
 * Holds one simulation and one model for its whole life. The public fields are the widgets and
 * drawables returned by createControl, so they stay null until the constructor has run
 * createControl.
 */
class ellipse_explorerView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
    /**
     * Supplies the play and pause flags, the translated strings and, through getModel, the model
     * itself.
     */
    private ellipse_explorerSimulation _simulation = null;
    /**
     * The object whose public fields read(String) writes and propagateValues reads; property
     * strings reach it under the target name _model.
     */
    private ellipse_explorer _model = null;
    /**
     * Set in createControl from the element named frame, which holds the drawing panel in its
     * center and display_panel at its south edge.
     */
    public java.awt.Component frame;
    /**
     * Panel with both axes fixed to the range -1.5 to 1.5; every drawable element below names it
     * as parent.
     */
    public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D drawingPanel;
    /**
     * Segments starting at focus 1 and focus 2, whose extents come from model methods rather than
     * from variables.
     */
    public org.opensourcephysics.drawing.basic.ElementSegment D1_seg;
    public org.opensourcephysics.drawing.basic.ElementSegment D2_seg;
    /**
     * Sets of short segments, red for the first and blue for the second, whose count, start points
     * and extents come from the dt_ variables ending in 1 or 2.
     */
    public org.opensourcephysics.drawing.basic.Group dotted_segmentSet1;
    public org.opensourcephysics.drawing.basic.Group dotted_segmentSet2;
    /**
     * Four gray drag handles: two for the x axis and two for the y axis, placed by the ax and ay
     * coordinate variables.
     */
    public org.opensourcephysics.displayejs.InteractiveParticle ax_handle1;
    public org.opensourcephysics.displayejs.InteractiveParticle ax_handle2;
    public org.opensourcephysics.displayejs.InteractiveParticle ay_handle1;
    public org.opensourcephysics.displayejs.InteractiveParticle ay_handle2;
    /**
     * Ellipse outline, the two focus markers and the sample point marker; the last three have
     * enabledPosition set so they can be dragged.
     */
    public org.opensourcephysics.drawing.basic.ElementShape ellipse;
    public org.opensourcephysics.drawing.basic.ElementShape focus2;
    public org.opensourcephysics.drawing.basic.ElementShape focus1;
    public org.opensourcephysics.drawing.basic.ElementShape sample_marker;
    /**
     * Two directrix segments: the first bound to the d1 variables, the second to model methods.
     */
    public org.opensourcephysics.drawing.basic.ElementSegment directrix1;
    public org.opensourcephysics.drawing.basic.ElementSegment directrix12;
    /**
     * South strip of the frame, holding equ_s and the reset button.
     */
    public javax.swing.JPanel display_panel;
    public javax.swing.JPanel equ_s;
    /**
     * Read-only equation displays inside equ_s, each showing one of the _txt strings.
     */
    public atp.cHotEqn equation1;
    public atp.cHotEqn equation2;
    public atp.cHotEqn equationsum;
    /**
     * The button's action calls the model; that is separate from this class's reset(), which
     * restores control properties.
     */
    public javax.swing.JButton reset;

    public ellipse_explorerView(ellipse_explorerSimulation _simulation,String _viewName, java.awt.Frame _viewFrame) {
        super(_simulation,_viewName,_viewFrame);
        this._simulation = _simulation;
        // The model is taken from the simulation rather than passed in, so it must exist before
        // the view is built; the cast fails if getModel returns another type.
        this._model = (ellipse_explorer)_simulation.getModel();
        // Registers both objects under the names _simulation and _model, the names the property
        // strings in createControl use in expressions such as _model._onExit().
        addTarget("_simulation",this._simulation);
        addTarget("_model",this._model);
        // The model is reset before initialize and before the first update, so the first values
        // pushed into the view are the model's reset values.
        _model.reset();
        initialize();
        // Updates to the simulation stay switched off while the controls are built and are
        // switched back on only after the second update.
        setUpdateSimulation(false);
        // The codebase comes from the jnlp.codebase system property; when that property is absent
        // or not a valid URL the URL constructor throws and the exception is ignored, so no
        // codebase is set by this call.
        try { setUserCodebase( new java.net.URL(System.getProperty("jnlp.codebase")) ); } catch (Exception exc) {  }
        update();
        // Swing components must be created on the event dispatch thread. When the constructor
        // already runs there, createControl is called directly; otherwise invokeAndWait blocks
        // until it returns, so the fields are filled before the next line runs unless
        // createControl throws.
        if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
        else {  // Make sure it is the event thread that creates the GUI
          try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } }); } 
      catch (java.lang.reflect.InvocationTargetException exc) { } 
      catch (InterruptedException exc) { ;}
  		}
        // Runs after createControl so the menu entries and the second update see the finished
        // elements.
        addElementsMenuEntries(); update(); setUpdateSimulation(true);
        // One listener per variable that read(String) handles, each given a script that applies
        // that single name. The names and order match read(String) and propagateValues; _isPlaying
        // and _isPaused are only pushed, never listened to. A model variable that should move both
        // ways needs an entry in all three places.
        addListener("is_horizontal","apply(\"is_horizontal\")");
        addListener("ax","apply(\"ax\")");
        addListener("ay","apply(\"ay\")");
        addListener("F1_x","apply(\"F1_x\")");
        addListener("F1_y","apply(\"F1_y\")");
        addListener("F2_x","apply(\"F2_x\")");
        addListener("F2_y","apply(\"F2_y\")");
        addListener("eccentricity","apply(\"eccentricity\")");
        addListener("sample_x","apply(\"sample_x\")");
        addListener("sample_y","apply(\"sample_y\")");
        addListener("D1","apply(\"D1\")");
        addListener("D2","apply(\"D2\")");
        addListener("Dsum","apply(\"Dsum\")");
        addListener("D1_txt","apply(\"D1_txt\")");
        addListener("D2_txt","apply(\"D2_txt\")");
        addListener("Dsum_txt","apply(\"Dsum_txt\")");
        addListener("dt_n_max","apply(\"dt_n_max\")");
        addListener("dt_n1","apply(\"dt_n1\")");
        addListener("dt_n2","apply(\"dt_n2\")");
        addListener("dt_xp1","apply(\"dt_xp1\")");
        addListener("dt_yp1","apply(\"dt_yp1\")");
        addListener("dt_dxp1","apply(\"dt_dxp1\")");
        addListener("dt_dyp1","apply(\"dt_dyp1\")");
        addListener("dt_xp2","apply(\"dt_xp2\")");
        addListener("dt_yp2","apply(\"dt_yp2\")");
        addListener("dt_dxp2","apply(\"dt_dxp2\")");
        addListener("dt_dyp2","apply(\"dt_dyp2\")");
        addListener("dt_dx","apply(\"dt_dx\")");
        addListener("d_frac","apply(\"d_frac\")");
        addListener("dt_ds","apply(\"dt_ds\")");
        addListener("d1x","apply(\"d1x\")");
        addListener("d1dx","apply(\"d1dx\")");
        addListener("d1y","apply(\"d1y\")");
        addListener("d1dy","apply(\"d1dy\")");
        addListener("ax1_x","apply(\"ax1_x\")");
        addListener("ax2_x","apply(\"ax2_x\")");
        addListener("ax_y","apply(\"ax_y\")");
        addListener("ay1_y","apply(\"ay1_y\")");
        addListener("ay2_y","apply(\"ay2_y\")");
        addListener("ay_x","apply(\"ay_x\")");
    }

    /**
     * No bulk read: model fields change from the view only through read(String), one variable at a
     * time.
     */
    public void read() {  }

    /**
     * Copies the single view variable named by _variable into the model field of the same name.
     * The tests are separate ifs rather than else-ifs, but since every name is distinct at most
     * one branch matches, and a name not listed does nothing.
     */
    public void read(String _variable) {
        if ("is_horizontal".equals(_variable)) {
                // Each scalar is read with the getter matching its model field's type: getBoolean
                // here, getDouble for most numbers, getInt for the dt_n counters and getString for
                // the _txt labels.
                _model.is_horizontal = getBoolean("is_horizontal");
        }
        if ("ax".equals(_variable)) {
                _model.ax = getDouble("ax");
        }
        if ("ay".equals(_variable)) {
                _model.ay = getDouble("ay");
        }
        if ("F1_x".equals(_variable)) {
                _model.F1_x = getDouble("F1_x");
        }
        if ("F1_y".equals(_variable)) {
                _model.F1_y = getDouble("F1_y");
        }
        if ("F2_x".equals(_variable)) {
                _model.F2_x = getDouble("F2_x");
        }
        if ("F2_y".equals(_variable)) {
                _model.F2_y = getDouble("F2_y");
        }
        if ("eccentricity".equals(_variable)) {
                _model.eccentricity = getDouble("eccentricity");
        }
        if ("sample_x".equals(_variable)) {
                _model.sample_x = getDouble("sample_x");
        }
        if ("sample_y".equals(_variable)) {
                _model.sample_y = getDouble("sample_y");
        }
        if ("D1".equals(_variable)) {
                _model.D1 = getDouble("D1");
        }
        if ("D2".equals(_variable)) {
                _model.D2 = getDouble("D2");
        }
        if ("Dsum".equals(_variable)) {
                _model.Dsum = getDouble("Dsum");
        }
        if ("D1_txt".equals(_variable)) {
                _model.D1_txt = getString("D1_txt");
        }
        if ("D2_txt".equals(_variable)) {
                _model.D2_txt = getString("D2_txt");
        }
        if ("Dsum_txt".equals(_variable)) {
                _model.Dsum_txt = getString("Dsum_txt");
        }
        if ("dt_n_max".equals(_variable)) {
                // The three counters are ints; dt_n1 and dt_n2 are also bound in createControl to
                // the number of segments each dotted set draws.
                _model.dt_n_max = getInt("dt_n_max");
        }
        if ("dt_n1".equals(_variable)) {
                _model.dt_n1 = getInt("dt_n1");
        }
        if ("dt_n2".equals(_variable)) {
                _model.dt_n2 = getInt("dt_n2");
        }
        if ("dt_xp1".equals(_variable)) {
            // Arrays are copied element by element into the model's existing array instead of
            // replacing it, so the model keeps its own array object and its length.
            double[] tmpRefField = (double[])getValue("dt_xp1").getObject();
            int length = tmpRefField.length;
            // The copy covers only the shorter of the two lengths. With 5 incoming values and a
            // model array of 3, indices 0 to 2 are written and the other two are dropped. With 2
            // incoming values and a model array of 3, index 2 keeps its old value.
            if (length>_model.dt_xp1.length) length=_model.dt_xp1.length;
            for (int i=0; i<length; i++) _model.dt_xp1[i] = tmpRefField[i];
        }
        if ("dt_yp1".equals(_variable)) {
            double[] tmpRefField = (double[])getValue("dt_yp1").getObject();
            int length = tmpRefField.length;
            if (length>_model.dt_yp1.length) length=_model.dt_yp1.length;
            for (int i=0; i<length; i++) _model.dt_yp1[i] = tmpRefField[i];
        }
        if ("dt_dxp1".equals(_variable)) {
            double[] tmpRefField = (double[])getValue("dt_dxp1").getObject();
            int length = tmpRefField.length;
            if (length>_model.dt_dxp1.length) length=_model.dt_dxp1.length;
            for (int i=0; i<length; i++) _model.dt_dxp1[i] = tmpRefField[i];
        }
        if ("dt_dyp1".equals(_variable)) {
            double[] tmpRefField = (double[])getValue("dt_dyp1").getObject();
            int length = tmpRefField.length;
            if (length>_model.dt_dyp1.length) length=_model.dt_dyp1.length;
            for (int i=0; i<length; i++) _model.dt_dyp1[i] = tmpRefField[i];
        }
        if ("dt_xp2".equals(_variable)) {
            // The second set's arrays follow the same bounded in-place copy, with each length
            // checked against its own model array.
            double[] tmpRefField = (double[])getValue("dt_xp2").getObject();
            int length = tmpRefField.length;
            if (length>_model.dt_xp2.length) length=_model.dt_xp2.length;
            for (int i=0; i<length; i++) _model.dt_xp2[i] = tmpRefField[i];
        }
        if ("dt_yp2".equals(_variable)) {
            double[] tmpRefField = (double[])getValue("dt_yp2").getObject();
            int length = tmpRefField.length;
            if (length>_model.dt_yp2.length) length=_model.dt_yp2.length;
            for (int i=0; i<length; i++) _model.dt_yp2[i] = tmpRefField[i];
        }
        if ("dt_dxp2".equals(_variable)) {
            double[] tmpRefField = (double[])getValue("dt_dxp2").getObject();
            int length = tmpRefField.length;
            if (length>_model.dt_dxp2.length) length=_model.dt_dxp2.length;
            for (int i=0; i<length; i++) _model.dt_dxp2[i] = tmpRefField[i];
        }
        if ("dt_dyp2".equals(_variable)) {
            double[] tmpRefField = (double[])getValue("dt_dyp2").getObject();
            int length = tmpRefField.length;
            if (length>_model.dt_dyp2.length) length=_model.dt_dyp2.length;
            for (int i=0; i<length; i++) _model.dt_dyp2[i] = tmpRefField[i];
        }
        if ("dt_dx".equals(_variable)) {
                _model.dt_dx = getDouble("dt_dx");
        }
        if ("d_frac".equals(_variable)) {
                _model.d_frac = getDouble("d_frac");
        }
        if ("dt_ds".equals(_variable)) {
                _model.dt_ds = getDouble("dt_ds");
        }
        // The d1 values are the position and extent that directrix1 draws directly; directrix12
        // has no variables here because its geometry comes from model methods.
        if ("d1x".equals(_variable)) {
                _model.d1x = getDouble("d1x");
        }
        if ("d1dx".equals(_variable)) {
                _model.d1dx = getDouble("d1dx");
        }
        if ("d1y".equals(_variable)) {
                _model.d1y = getDouble("d1y");
        }
        if ("d1dy".equals(_variable)) {
                _model.d1dy = getDouble("d1dy");
        }
        // Handle coordinates: the two ax handles share ax_y and differ in x, and the two ay
        // handles share ay_x and differ in y, so each pair sits on one horizontal or one vertical
        // line.
        if ("ax1_x".equals(_variable)) {
                _model.ax1_x = getDouble("ax1_x");
        }
        if ("ax2_x".equals(_variable)) {
                _model.ax2_x = getDouble("ax2_x");
        }
        if ("ax_y".equals(_variable)) {
                _model.ax_y = getDouble("ax_y");
        }
        if ("ay1_y".equals(_variable)) {
                _model.ay1_y = getDouble("ay1_y");
        }
        if ("ay2_y".equals(_variable)) {
                _model.ay2_y = getDouble("ay2_y");
        }
        if ("ay_x".equals(_variable)) {
                _model.ay_x = getDouble("ay_x");
        }
    }

    /**
     * Sends every model field, plus the simulation's playing and paused flags, into the view
     * variables of the same names. The element properties bound to those names read their values
     * from these variables.
     */
    public void propagateValues() { // Fill the view variables with the values from the model
        // These two flags come from the simulation, not the model, and have no branch in
        // read(String).
        setValue("_isPlaying", _simulation.isPlaying());
        setValue("_isPaused", _simulation.isPaused());
        setValue("is_horizontal",_model.is_horizontal);
        setValue("ax",_model.ax);
        setValue("ay",_model.ay);
        setValue("F1_x",_model.F1_x);
        setValue("F1_y",_model.F1_y);
        setValue("F2_x",_model.F2_x);
        setValue("F2_y",_model.F2_y);
        setValue("eccentricity",_model.eccentricity);
        setValue("sample_x",_model.sample_x);
        setValue("sample_y",_model.sample_y);
        setValue("D1",_model.D1);
        setValue("D2",_model.D2);
        setValue("Dsum",_model.Dsum);
        setValue("D1_txt",_model.D1_txt);
        setValue("D2_txt",_model.D2_txt);
        setValue("Dsum_txt",_model.Dsum_txt);
        setValue("dt_n_max",_model.dt_n_max);
        setValue("dt_n1",_model.dt_n1);
        setValue("dt_n2",_model.dt_n2);
        // The array fields are handed over as the model's own array references, the same arrays
        // that read(String) later writes back into.
        setValue("dt_xp1",_model.dt_xp1);
        setValue("dt_yp1",_model.dt_yp1);
        setValue("dt_dxp1",_model.dt_dxp1);
        setValue("dt_dyp1",_model.dt_dyp1);
        setValue("dt_xp2",_model.dt_xp2);
        setValue("dt_yp2",_model.dt_yp2);
        setValue("dt_dxp2",_model.dt_dxp2);
        setValue("dt_dyp2",_model.dt_dyp2);
        setValue("dt_dx",_model.dt_dx);
        setValue("d_frac",_model.d_frac);
        setValue("dt_ds",_model.dt_ds);
        setValue("d1x",_model.d1x);
        setValue("d1dx",_model.d1dx);
        setValue("d1y",_model.d1y);
        setValue("d1dy",_model.d1dy);
        setValue("ax1_x",_model.ax1_x);
        setValue("ax2_x",_model.ax2_x);
        setValue("ax_y",_model.ax_y);
        setValue("ay1_y",_model.ay1_y);
        setValue("ay2_y",_model.ay2_y);
        setValue("ay_x",_model.ay_x);
    }

    /**
     * Creates every element once, in parent-before-child order. Each parent property names an
     * element added earlier: frame precedes drawingPanel and display_panel, and display_panel
     * precedes equ_s and reset. Plain names in properties, such as F1_x, bind to view variables.
     * Text inside percent signs evaluates a model method or a variable.
     */
    private void createControl() {
        // A hidden 100 by 100 frame named _TOP_SECRET_ is added first; it is kept in no field and
        // reset() does not touch it.
        addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
            .setProperty("waitForReset","true").setProperty("visible","false")
            .setProperty("background","green").setProperty("size","100,100");
        // The visible window: closing it exits and calls _model._onExit(). Its title and size go
        // through translateString with a resource key and the quoted default shown.
        frame = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"frame")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true")
            .setProperty("onExit","_model._onExit()").setProperty("waitForReset","true")
            .setProperty("title",_simulation.translateString("View.frame.title","\"ellipse explorer\""))
            .setProperty("layout","border").setProperty("visible","true")
            .setProperty("location","-2,42").setProperty("size",_simulation.translateString("View.frame.size","\"462,445\"")).getObject();
        // Autoscale is off on both axes, so the visible range stays at -1.5 to 1.5 wherever
        // elements move. With square set, one unit has the same length on both axes, so equal x
        // and y sizes draw round.
        drawingPanel =(org.opensourcephysics.drawing.drawing2d.DrawingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"drawingPanel")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center")
            .setProperty("parent","frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
            .setProperty("minimumX","-1.5").setProperty("maximumX","1.5").setProperty("minimumY","-1.5")
            .setProperty("maximumY","1.5").setProperty("square","true").setProperty("showCoordinates","false")
            .setProperty("background","WHITE").getObject();
        // The start is bound to the F1 variables, so the segment moves with focus1; sizeX and
        // sizeY are the results of model method calls, not variable names.
        D1_seg =(org.opensourcephysics.drawing.basic.ElementSegment)addElement(new org.colos.ejs.library.control.drawing2d.ControlSegment2D(),"D1_seg")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","F1_x").setProperty("y","F1_y").setProperty("sizeX","%_model._method_for_D1_seg_sizeX()%")
            .setProperty("sizeY","%_model._method_for_D1_seg_sizeY()%").setProperty("lineColor","WHITE")
            .setProperty("lineWidth","2.5").getObject();
        // Same layout as D1_seg but anchored at the F2 variables, which focus2 also uses.
        D2_seg =(org.opensourcephysics.drawing.basic.ElementSegment)addElement(new org.colos.ejs.library.control.drawing2d.ControlSegment2D(),"D2_seg")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","F2_x").setProperty("y","F2_y").setProperty("sizeX","%_model._method_for_D2_seg_sizeX()%")
            .setProperty("sizeY","%_model._method_for_D2_seg_sizeY()%").setProperty("lineColor","WHITE")
            .setProperty("lineWidth","2.5").getObject();
        // The count is bound to dt_n1, and the starts and extents are bound to the four dt_ arrays
        // ending in 1. Red matches the red text of equation1, which shows D1_txt.
        dotted_segmentSet1 =(org.opensourcephysics.drawing.basic.Group)addElement(new org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D(),"dotted_segmentSet1")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("numberOfElements","dt_n1").setProperty("x","dt_xp1").setProperty("y","dt_yp1")
            .setProperty("sizeX","dt_dxp1").setProperty("sizeY","dt_dyp1").setProperty("lineColor","RED")
            .setProperty("lineWidth","2.8").getObject();
        // Same structure for the second set, bound to dt_n2 and the arrays ending in 2, and drawn
        // blue like equation2.
        dotted_segmentSet2 =(org.opensourcephysics.drawing.basic.Group)addElement(new org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D(),"dotted_segmentSet2")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("numberOfElements","dt_n2").setProperty("x","dt_xp2").setProperty("y","dt_yp2")
            .setProperty("sizeX","dt_dxp2").setProperty("sizeY","dt_dyp2").setProperty("lineColor","BLUE")
            .setProperty("lineWidth","2.8").getObject();
        // With pixelSize true the handles stay 8 pixels square at any scale. Dragging one calls
        // its own model method, and that method decides how the handle position relates to the
        // ellipse.
        ax_handle1 =(org.opensourcephysics.displayejs.InteractiveParticle)addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"ax_handle1")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","ax1_x").setProperty("y","ax_y").setProperty("sizex","8").setProperty("sizey","8")
            .setProperty("pixelSize","true").setProperty("enabled","true").setProperty("dragaction","_model._method_for_ax_handle1_dragaction()")
            .setProperty("style","ROUND_RECTANGLE").setProperty("secondaryColor","GRAY").setProperty("color","GRAY").getObject();
        // Shares ax_y with ax_handle1, so both x-axis handles lie on one horizontal line.
        ax_handle2 =(org.opensourcephysics.displayejs.InteractiveParticle)addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"ax_handle2")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","ax2_x").setProperty("y","ax_y").setProperty("sizex","8").setProperty("sizey","8")
            .setProperty("pixelSize","true").setProperty("enabled","true").setProperty("dragaction","_model._method_for_ax_handle2_dragaction()")
            .setProperty("style","ROUND_RECTANGLE").setProperty("secondaryColor","GRAY").setProperty("color","GRAY").getObject();
        // The ay handles share ay_x and differ only in their y variables.
        ay_handle1 =(org.opensourcephysics.displayejs.InteractiveParticle)addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"ay_handle1")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","ay_x").setProperty("y","ay1_y").setProperty("sizex","8").setProperty("sizey","8")
            .setProperty("pixelSize","true").setProperty("enabled","true").setProperty("dragaction","_model._method_for_ay_handle1_dragaction()")
            .setProperty("style","ROUND_RECTANGLE").setProperty("secondaryColor","GRAY").setProperty("color","GRAY").getObject();
        ay_handle2 =(org.opensourcephysics.displayejs.InteractiveParticle)addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"ay_handle2")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","ay_x").setProperty("y","ay2_y").setProperty("sizex","8").setProperty("sizey","8")
            .setProperty("pixelSize","true").setProperty("enabled","true").setProperty("dragaction","_model._method_for_ay_handle2_dragaction()")
            .setProperty("style","ROUND_RECTANGLE").setProperty("secondaryColor","GRAY").setProperty("color","GRAY").getObject();
        // Centered on the origin with sizes from model methods. The fill colour has alpha 0, so
        // only the outline of width 3 shows and elements beneath it stay visible.
        ellipse =(org.opensourcephysics.drawing.basic.ElementShape)addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"ellipse")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","0.").setProperty("y","0.").setProperty("sizeX","%_model._method_for_ellipse_sizeX()%")
            .setProperty("sizeY","%_model._method_for_ellipse_sizeY()%").setProperty("style","ELLIPSE")
            .setProperty("elementposition","CENTERED").setProperty("lineColor","BLACK")
            .setProperty("fillColor","255,255,255,0").setProperty("lineWidth","3")
            .setProperty("drawingLines","true").getObject();
        // Focus markers are 10-pixel shapes that can be dragged, each calling its own model drag
        // method. focus2 sets no style, so it uses the element's default shape, unlike focus1,
        // which is styled as an ellipse.
        focus2 =(org.opensourcephysics.drawing.basic.ElementShape)addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"focus2")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","F2_x").setProperty("y","F2_y").setProperty("sizeX","10").setProperty("sizeY","10")
            .setProperty("pixelSize","true").setProperty("enabledPosition","true")
            .setProperty("dragAction","_model._method_for_focus2_dragAction()").setProperty("lineColor","BLACK")
            .setProperty("fillColor","CYAN").getObject();
        focus1 =(org.opensourcephysics.drawing.basic.ElementShape)addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"focus1")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","F1_x").setProperty("y","F1_y").setProperty("sizeX","10").setProperty("sizeY","10")
            .setProperty("pixelSize","true").setProperty("enabledPosition","true")
            .setProperty("dragAction","_model._method_for_focus1_dragAction()").setProperty("style","ELLIPSE")
            .setProperty("lineColor","BLACK").setProperty("fillColor","CYAN").getObject();
        // An 8-pixel rectangle turned 45 degrees by the transformation, so it shows as a diamond.
        // Its position is bound to sample_x and sample_y, and dragging it calls the model's drag
        // method.
        sample_marker =(org.opensourcephysics.drawing.basic.ElementShape)addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"sample_marker")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","sample_x").setProperty("y","sample_y").setProperty("sizeX","8")
            .setProperty("sizeY","8").setProperty("pixelSize","true").setProperty("transformation","ro:45d")
            .setProperty("enabledPosition","true").setProperty("dragAction","_model._method_for_sample_marker_dragAction()")
            .setProperty("style","RECTANGLE").setProperty("lineColor","BLACK").setProperty("fillColor","ORANGE").getObject();
        // directrix1 takes position and extent from the d1 variables. directrix12 takes all four
        // values from model methods. Neither can be dragged.
        directrix1 =(org.opensourcephysics.drawing.basic.ElementSegment)addElement(new org.colos.ejs.library.control.drawing2d.ControlSegment2D(),"directrix1")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","d1x").setProperty("y","d1y").setProperty("sizeX","d1dx")
            .setProperty("sizeY","d1dy").setProperty("enabledPosition","false").getObject();
        directrix12 =(org.opensourcephysics.drawing.basic.ElementSegment)addElement(new org.colos.ejs.library.control.drawing2d.ControlSegment2D(),"directrix12")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel")
            .setProperty("x","%_model._method_for_directrix12_x()%").setProperty("y","%_model._method_for_directrix12_y()%")
            .setProperty("sizeX","%_model._method_for_directrix12_sizeX()%").setProperty("sizeY","%_model._method_for_directrix12_sizeY()%")
            .setProperty("enabledPosition","false").getObject();
        // South strip with a border layout; it holds equ_s in its center and the reset button on
        // its east side.
        display_panel =(javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"display_panel")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south")
            .setProperty("parent","frame").setProperty("layout","BORDER:0,0")
            .setProperty("size",_simulation.translateString("View.display_panel.size","\"400,50\""))
            .setProperty("background","WHITE").getObject();
        // Container for the three equation displays, added in the order D1, D2, sum.
        equ_s =(javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"equ_s")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center")
            .setProperty("parent","display_panel").setProperty("layout","FLOW:center,10,0").getObject();
        // Read-only displays of the _txt strings. The colours tie each text to the drawing: red
        // for D1 like the first segment set, blue for D2 like the second, black for the sum.
        equation1 =(atp.cHotEqn)addElement(new org.colos.ejs.library.control.swing.ControlEquation(),"equation1")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west")
            .setProperty("parent","equ_s").setProperty("variable","%D1_txt%").setProperty("editable","false")
            .setProperty("size",_simulation.translateString("View.equation1.size","\"50,150\"")).setProperty("background","WHITE")
            .setProperty("foreground","RED").getObject();
        equation2 =(atp.cHotEqn)addElement(new org.colos.ejs.library.control.swing.ControlEquation(),"equation2")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center")
            .setProperty("parent","equ_s").setProperty("variable","%D2_txt%").setProperty("editable","false")
            .setProperty("size",_simulation.translateString("View.equation2.size","\"50,150\"")).setProperty("foreground","BLUE").getObject();
        equationsum =(atp.cHotEqn)addElement(new org.colos.ejs.library.control.swing.ControlEquation(),"equationsum")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east")
            .setProperty("parent","equ_s").setProperty("variable","%Dsum_txt%").setProperty("editable","false")
            .setProperty("size",_simulation.translateString("View.equationsum.size","\"50,150\"")).setProperty("foreground","BLACK").getObject();
        // Clicking calls the model's reset method; the image path is the default passed through
        // translateString.
        reset =(javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east")
            .setProperty("parent","display_panel").setProperty("image",_simulation.translateString("View.reset.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
            .setProperty("action","_model._method_for_reset_action()").setProperty("size",_simulation.translateString("View.reset.size","\"50,50\"")).getObject();
    }

    /**
     * Reapplies the fixed property values set in createControl, leaving out those bound to
     * variables or model methods. The ellipse's x and y are constants, so they are included. The
     * base reset then runs last.
     */
    public void reset() {  // Applies the control default values
        getElement("frame").setProperty("title",_simulation.translateString("View.frame.title","\"ellipse explorer\""))
            .setProperty("visible","true");
        getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false")
            .setProperty("minimumX","-1.5").setProperty("maximumX","1.5").setProperty("minimumY","-1.5")
            .setProperty("maximumY","1.5").setProperty("square","true").setProperty("showCoordinates","false")
            .setProperty("background","WHITE");
        getElement("D1_seg").setProperty("lineColor","WHITE").setProperty("lineWidth","2.5");
        getElement("D2_seg").setProperty("lineColor","WHITE").setProperty("lineWidth","2.5");
        getElement("dotted_segmentSet1").setProperty("lineColor","RED").setProperty("lineWidth","2.8");
        getElement("dotted_segmentSet2").setProperty("lineColor","BLUE").setProperty("lineWidth","2.8");
        // For the handles only size, style, colour and the enabled flag are reapplied; positions
        // and drag actions stay as bound.
        getElement("ax_handle1").setProperty("sizex","8").setProperty("sizey","8").setProperty("pixelSize","true")
            .setProperty("enabled","true").setProperty("style","ROUND_RECTANGLE").setProperty("secondaryColor","GRAY")
            .setProperty("color","GRAY");
        getElement("ax_handle2").setProperty("sizex","8").setProperty("sizey","8").setProperty("pixelSize","true")
            .setProperty("enabled","true").setProperty("style","ROUND_RECTANGLE").setProperty("secondaryColor","GRAY")
            .setProperty("color","GRAY");
        getElement("ay_handle1").setProperty("sizex","8").setProperty("sizey","8").setProperty("pixelSize","true")
            .setProperty("enabled","true").setProperty("style","ROUND_RECTANGLE").setProperty("secondaryColor","GRAY")
            .setProperty("color","GRAY");
        getElement("ay_handle2").setProperty("sizex","8").setProperty("sizey","8").setProperty("pixelSize","true")
            .setProperty("enabled","true").setProperty("style","ROUND_RECTANGLE").setProperty("secondaryColor","GRAY")
            .setProperty("color","GRAY");
        getElement("ellipse").setProperty("x","0.").setProperty("y","0.").setProperty("style","ELLIPSE")
            .setProperty("elementposition","CENTERED").setProperty("lineColor","BLACK").setProperty("fillColor","255,255,255,0")
            .setProperty("lineWidth","3").setProperty("drawingLines","true");
        getElement("focus2").setProperty("sizeX","10").setProperty("sizeY","10").setProperty("pixelSize","true")
            .setProperty("enabledPosition","true").setProperty("lineColor","BLACK").setProperty("fillColor","CYAN");
        getElement("focus1").setProperty("sizeX","10").setProperty("sizeY","10").setProperty("pixelSize","true")
            .setProperty("enabledPosition","true").setProperty("style","ELLIPSE").setProperty("lineColor","BLACK")
            .setProperty("fillColor","CYAN");
        getElement("sample_marker").setProperty("sizeX","8").setProperty("sizeY","8").setProperty("pixelSize","true")
            .setProperty("transformation","ro:45d").setProperty("enabledPosition","true").setProperty("style","RECTANGLE")
            .setProperty("lineColor","BLACK").setProperty("fillColor","ORANGE");
        // Only the no-drag setting is reapplied for the directrix segments; their geometry stays
        // bound.
        getElement("directrix1").setProperty("enabledPosition","false");
        getElement("directrix12").setProperty("enabledPosition","false");
        getElement("display_panel").setProperty("size",_simulation.translateString("View.display_panel.size","\"400,50\""))
            .setProperty("background","WHITE");
        getElement("equ_s");
        getElement("equation1").setProperty("editable","false").setProperty("size",_simulation.translateString("View.equation1.size","\"50,150\""))
            .setProperty("background","WHITE").setProperty("foreground","RED");
        getElement("equation2").setProperty("editable","false").setProperty("size",_simulation.translateString("View.equation2.size","\"50,150\""))
            .setProperty("foreground","BLUE");
        getElement("equationsum").setProperty("editable","false").setProperty("size",_simulation.translateString("View.equationsum.size","\"50,150\""))
            .setProperty("foreground","BLACK");
        getElement("reset").setProperty("image",_simulation.translateString("View.reset.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
            .setProperty("size",_simulation.translateString("View.reset.size","\"50,50\""));
        // Runs after all the fixed values above are in place.
        super.reset();
    }

}
