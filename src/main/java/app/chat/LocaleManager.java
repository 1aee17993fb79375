package app.chat;

import events.EventMessage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import support.LanguageTask;
import util.MainThreadRunner;
import com.blankj.utilcode.util.LanguageUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Tracks the current language and reacts to language changes.
 */
public final class LocaleManager extends AsyncExecutor {

   public static final Locale ENGLISH = Locale.ENGLISH;

   public static final Locale ARABIC = Locale.forLanguageTag("ar");

   // Read by callers only to load this class before getInstance(); no one uses its value.
   public static final Locale locale = ENGLISH;

   public static final Lazy LAZY_INSTANCE = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventMessage(8));

   public String currentLanguage;

   public ArrayList callbacks;

   /** currentLanguage under the names the web pages' callers read (LevelLoader, TribeInfoCallback, InitSdkListener); kept equal to it. */
   public String languageCode;

   public String language;

   public LocaleManager() {
      // Starts from the language the app last applied (blankj LanguageUtils), else the app's own.
      Locale applied = LanguageUtils.getAppliedLanguage();
      this.currentLanguage = (applied != null ? applied : LanguageUtils.getAppContextLanguage()).getLanguage();
      this.languageCode = this.language = this.currentLanguage;
   }

   public static LocaleManager getInstance() {
      return (LocaleManager) LAZY_INSTANCE.getValue();
   }

   public final String getLanguage() {
      return currentLanguage;
   }

   public final String getCurrentLanguage() {
      return currentLanguage;
   }

   /**
    * Posts a main-thread task only when switching to English or Arabic from another language.
    */
   public final void setLanguage(Locale lan) {
      Intrinsics.checkNotNullParameter(lan, "lan");
      try {
         if (lan.equals(ENGLISH)) {
            // Compares language codes, so setting the same language again posts nothing.
            if (!Intrinsics.areEqual(currentLanguage, ENGLISH.getLanguage())) {
               MainThreadRunner.post(new LanguageTask(17));
            }
         } else if (lan.equals(ARABIC)) {
            if (!Intrinsics.areEqual(currentLanguage, ARABIC.getLanguage())) {
               MainThreadRunner.post(new LanguageTask(18));
            }
         }
         // Recorded for every locale, including ones with no task, so a later switch back is
         // noticed.
         currentLanguage = lan.getLanguage();
         languageCode = language = currentLanguage;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

}
