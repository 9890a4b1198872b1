/*
 * Dispatches a deferred call on a handler. Type 0 treats target as a DownloadController and
 * argument as the finished File, and calls onDownloadCompleted on each listener. Any other type
 * passes target and argument to a static method of another class.
 */
package app.browser;

import java.io.File;
import java.util.ArrayList;

public final class CallbackRunnable implements Runnable {
   public final int taskType;
   public final Object target;
   public final Object argument;

   public CallbackRunnable(int taskType, Object target, Object argument) {
      this.taskType = taskType;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.taskType) {
         case 0: {
            DownloadController controller = (DownloadController) this.target;
            File file = (File) this.argument;
            // The listener count is read once before the loop; a null list means no one is
            // notified.
            ArrayList listeners = controller.listeners;
            if (listeners != null) {
               int size = listeners.size();
               int index = 0;
               while (index < size) {
                  Object listener = listeners.get(index);
                  index++;
                  ((DownloadController.DownloadListener) listener).onDownloadCompleted(file);
               }
            }
            return;
         }
         default:
            com.vungle.ads.internal.session.b_2.a((com.vungle.ads.internal.session.b_2) this.target, (String) this.argument);
      }
   }
}
