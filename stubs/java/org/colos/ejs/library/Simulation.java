// Stand-in for the EJS runtime's simulation (see README.md): it joins a model and its view and
// resets them. It runs no play loop: the model only changes through the view's actions.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

public abstract class Simulation {
   public FontUtil fontUtil;
   public TranslatorUtilClass translatorUtil;
   /** The pages given to addDescriptionPage, for the view's menu. */
   public final List<DescriptionPage> descriptionPages = new ArrayList<>();
   private AbstractModel model;
   private View view;

   public record DescriptionPage(String name, String file, int width, int height) { }

   /** The stand-in loads nothing from the library's folder. */
   public static void setPathToLibrary(String path) { }

   /** The stand-in is never run inside the authoring tool, and behaves the same under it. */
   public void setUnderEjs(boolean underEjs) { }

   /** Resources are found through ResourceLoader's search path, which the applet extends. */
   public void setCodebase(URL codebase) { }

   public void setModel(AbstractModel model) { this.model = model; }

   public AbstractModel getModel() { return model; }

   public void setView(View view) {
      this.view = view;
      setViewLocale();
   }

   public View getView() { return view; }

   // No play loop: these have nothing to set, start or pause.
   public void setFPS(int fps) { }
   public void setStepsPerDisplay(int steps) { }
   public void setAutoplay(boolean play) { }
   public void disableLoop() { }
   public void enableLoop() { }
   public void initEmersion() { }
   public boolean isPlaying() { return false; }
   public boolean isPaused() { return true; }

   /** main reads every option this program has. */
   public void processArguments(String[] args) { }

   public abstract ArrayList getWindowsList();

   public abstract String getMainWindow();

   /** The texts of the view in the current language: the defaults, as there are no translations. */
   protected void setViewLocale() { }

   public String translateString(String key, String defaultValue) { return defaultValue; }

   /** The model's reset, initialize and update, then the view's reset and update. */
   public void reset() {
      model.reset();
      model.initialize();
      model.update();
      view.reset();
      view.update();
   }

   public void addDescriptionPage(String name, String file, int width, int height) {
      descriptionPages.add(new DescriptionPage(name, file, width, height));
   }

   // Actions with no target in the view run on the simulation.

   /** Reads one variable from the view into the model. */
   public void apply(String variable) { view.read(variable); }

   public void updateAfterModelAction() {
      model.update();
      view.update();
   }
}
