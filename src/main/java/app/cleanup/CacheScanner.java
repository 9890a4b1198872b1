/*
 * Builds one cleanable junk item per app from the static map of package names to cache paths, and
 * reports each item through the given ScanCallback. collectCacheEntries walks
 * AppCachePaths.byPackage in order. It drops a package when ScreenUtils.isExcluded returns true
 * for it, when its paths add up to zero bytes, or when the built item is in the options'
 * excludedItems. Each surviving item gets its label from the AppLabelProvider made in the
 * constructor. The callback's cancellation flag is polled before each package, so a cancel takes
 * effect at the next package.
 */
package app.cleanup;

import android.content.Context;
import android.text.TextUtils;

import collection.CollectionUtils2;

import config.ScanOptions;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junk.JunkItem;

import scanner.AppCachePaths;
import scanner.AppLabelProvider;
import scanner.ScanCallback;

import utils.DirectoryUtils;
import utils.ScreenUtils;

public final class CacheScanner extends JunkScanner {
    /**
     * Supplies display labels for package names; built once per scanner and reused for every
     * package.
     */
    public final AppLabelProvider suggester;

    public CacheScanner(Context context, ScanOptions reqiuestCtx, Set<String> excludedPaths) {
        super(context, reqiuestCtx, excludedPaths);
        // Relies on this.context, which the superclass constructor assigns, so it has to come
        // after super().
        this.suggester = new AppLabelProvider(this.context);
    }

    @Override
    public final void collectCacheEntries(ScanCallback iterator) {
        Set<Map.Entry<String, List<String>>> appCachedPaths = AppCachePaths.byPackage.entrySet();
        // A null or empty map ends the scan without any callback.
        if(CollectionUtils2.isEmpty(appCachedPaths)) {
            return;
        }
        Iterator entryIterator = appCachedPaths.iterator();

        while(entryIterator.hasNext()) {
            if(iterator.isCancelled()) {
                break;
            }
            Map.Entry<String, List<String>> appCachedPath = (Map.Entry)entryIterator.next();
            String pkgName = (String) appCachedPath.getKey();
            if (!ScreenUtils.isExcluded(this.context, pkgName)) {
                List<String> paths = (List)appCachedPath.getValue();
                // A null or empty path list counts as 0 bytes, so that package is skipped;
                // otherwise the size is the sum over all paths, e.g. paths of 3000 and 0 bytes
                // give 3000.
                long sum = CollectionUtils2.isEmpty(paths) ? 0L : paths.stream().map(File::new).mapToLong((file) -> {
                    return DirectoryUtils.getSize(file);
                }).sum();

                // Only packages with a positive measured size become items.
                if(sum <= 0L) {
                    continue;
                }

                JunkItem item = new JunkItem(pkgName);
                String suggestDescription = this.suggester.getLabel(pkgName);
                // A null or empty label falls back to the raw package name.
                if (!TextUtils.isEmpty(suggestDescription)) {
                    item.name = suggestDescription;
                } else {
                    item.name = pkgName;
                }

                item.description = this.context.getString(R.string.comment_suggest_to_clean);
                item.paths.addAll(paths);
                item.selected = true;
                item.size.set(sum);
                // The check uses the fully built item, so excluded items are neither counted nor
                // reported.
                if (!CollectionUtils2.isEmpty(((ScanOptions)this.options).excludedItems) && ((ScanOptions)this.options).excludedItems.contains(item)) {
                    continue;
                }

                // The size is reported before the item, so listeners see the running total grow
                // first.
                iterator.onSizeFound(item.size.get());
                iterator.onItemFound(item);
            }
        }

    }
}
