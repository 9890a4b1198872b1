/*
 * Shows a discount paywall for a subscription. The base upgrade activity loads products from the
 * config that getSkuListConfig returns. The presenter's results arrive through showLoading,
 * onRetry and showItems, which switch the price views and fill in the price, a discount
 * percentage, a struck-through original price, the upgrade button text and a badge. setupViews
 * binds the view fields that the other methods use. onCreate then feeds the close button's margin
 * to an inset listener, routes back presses to an exit-confirmation dialog, and stores when the
 * sale was shown unless the launch came from a notification.
 */
package fancy.lib.main.ui.activity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.internal.ChristmasSaleExitClickListener;

import billing.CurrencyInfo;
import billing.PriceInfo;
import billing.ProductItem;
import billing.ProductSelection;

import com.welvelix.common.ui.dialog.ThinkDialogFragment.Builder;
import com.welvelix.common.ui.dialog.ThinkDialogFragment.ActivityDialogFragment;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;


import fancyclean.security.battery.phonemaster.R;

import insets.SystemBarsInsetsListener;

import app.view.PermissionView;

import app.ui.listeners.ChristmasSaleCloseListener;
import app.ui.listeners.WindowInsetsApplier;

import mvp.BindPresenter;

import pricing.PriceFormatter;

import app.remoteconfig.RemoteConfigManager;

import utils.ScreenUtils;


import upgrade.UpgradeClickListener;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import core.StringConcat;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

@BindPresenter(LicenseUpgradePresenter.class)
public class ChristmasSaleActivity extends BaseLicenseUpgradeActivity<PermissionView> {
    public static int unusedIntValue;

    /**
     * View fields are null until setupViews assigns them, and the callbacks below assume it has
     * already run.
     */
    public View discountNumberLayout;
    public TextView priceText;
    public TextView discountText;
    public TextView originalPriceText;
    public TextView claimText;
    public ImageView closeButton;
    public FlashButton upgradeButton;
    public View loadingPriceView;
    /**
     * Null until showItems picks a product from a non-empty list, and it keeps the last pick after
     * that.
     */
    public ProductItem currentProduct = null;

    /**
     * The boolean goes under the same key that onCreate reads, so passing true skips recording the
     * show time.
     */
    public static void launch(Context ctx, boolean jumpFromNotification) {
        Intent intent = new Intent(ctx, ChristmasSaleActivity.class);
        intent.putExtra("intent_key_jump_from_notification", jumpFromNotification);
        // Starting an activity from a Context that is not an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK because there is no calling task to join.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /**
     * Hides the discount and both prices while products load, and onRetry restores exactly these
     * four views. The price texts use INVISIBLE, so they keep their space, while the discount
     * layout is GONE.
     */
    @Override
    public final void showLoading() {
        discountNumberLayout.setVisibility(View.GONE);
        priceText.setVisibility(View.INVISIBLE);
        originalPriceText.setVisibility(View.INVISIBLE);
        loadingPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRetry() {
        discountNumberLayout.setVisibility(View.VISIBLE);
        priceText.setVisibility(View.VISIBLE);
        originalPriceText.setVisibility(View.VISIBLE);
        loadingPriceView.setVisibility(View.GONE);
    }

    @Override
    public final void showItems(ArrayList productItems, ProductSelection productSelection) {
        // An empty list returns at once, leaving the views in their loading or earlier state.
        if (productItems.isEmpty()) {
            return;
        }

        // productSelection.index must be a valid position in productItems, or get throws.
        currentProduct = (ProductItem) productItems.get(productSelection.index);
        PriceInfo priceInfo = currentProduct.getPriceInfo();
        DecimalFormat amountFormatter = new DecimalFormat("0.00");

        CurrencyInfo currencyInfo = currentProduct.getCurrency();
        String priceString = PriceFormatter.formatPrice(this, currencyInfo, priceInfo.formattedPrice);
        priceText.setText(priceString);

        // Uses the product's own rate when it is discounted, otherwise 0.2f widened to double,
        // which is about 0.2000000003.
        double discountRate = currentProduct.discountRate;
        if (!currentProduct.isDiscounted()) {
            discountRate = 0.2f; // display a fake discount
        }
        // The int cast truncates. 0.2000000003 * 100 gives 20.00000003, shown as "-20%", and a
        // rate of 0.355 would show "-35%".
        discountText.setText("-" + (int) (discountRate * 100) + "%");

        // Works back from the sale price. An amount of 3.99 with rate 0.2 gives 3.99 / 0.8 =
        // 4.9875, which amountFormatter prints as 4.99. The rate has to stay below 1 for the
        // result to be finite.
        double originPrice = priceInfo.amount / (1 - discountRate);
        // priceText uses the store's formatted string, but this one is rebuilt from the currency
        // symbol plus the two-decimal amount before PriceFormatter gets it.
        String originalPriceString = PriceFormatter.formatPrice(this, currencyInfo, priceInfo.getCurrencySymbol() + amountFormatter.format(originPrice));
        originalPriceText.setText(originalPriceString);

        // Products without a trial get the plain upgrade label.
        if (currentProduct == null || !currentProduct.isTrial()) {
            upgradeButton.setText(getString(R.string.upgrade_now));
        } else {
            int trial = currentProduct.getTrialDays();
            // A trial product with zero or fewer days leaves the button text as it was, whether
            // from the layout or an earlier call.
            if (trial > 0) {
                String trialDays = getString(R.string.days_trial, trial);
                String trialDesc = getString(R.string.desc_price_trail, PriceFormatter.formatPrice(this, currencyInfo, priceInfo.formattedPrice));
                String buttonText = StringConcat.concat(trialDays, "\n", trialDesc);
                upgradeButton.setText(buttonText);

                // The label has two lines: the trial days, a newline, then the price description.
                SpannableStringBuilder ss = new SpannableStringBuilder(upgradeButton.getText().toString());
                // Spans split at trialDays.length(). The first line is 18 and bold, and everything
                // after it, including the newline, is 10. The true flag makes both sizes
                // density-independent pixels.
                ss.setSpan(new AbsoluteSizeSpan(18, true), 0, trialDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(10, true), trialDays.length(), buttonText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, trialDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                upgradeButton.setText(ss);
            }
        }

        // An empty or null badge hides claimText with INVISIBLE, which keeps its layout space.
        String badgeText = PriceFormatter.getBadgeText(this, currentProduct);
        if (!TextUtils.isEmpty(badgeText)) {
            claimText.setVisibility(View.VISIBLE);
            claimText.setText(badgeText);
        } else {
            claimText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final int getThemeType() {
        return 0;
    }

    @Override
    public final String getSubtitle() {
        return "ChristmasSale";
    }

    /** The built-in product list: one yearly subscription. */
    public static final String DEFAULT_SKU_LIST_CONFIG = "{\n" +
                    " \"iab_product_items\": [\n" +
                    "  {\n" +
                    "   \"iab_item_type\": \"subs\",\n" +
                    "   \"product_item_id\": \"subs.vip.1y.04\",\n" +
                    "   \"subscription_period\": \"1y\"\n" +
                    "  }\n" +
                    " ],\n" +
                    " \"recommended_iab_item_id\": \"subs.vip.1y.04\"\n" +
                    "}";

    @Override
    public final String getSkuListConfig() {
        // A remote value is URL-decoded before use. An empty or absent value falls back to the
        // built-in list with one yearly subscription.
        String skuSetJson = RemoteConfigManager.getInstance().getString("PlayIabChristmasProductItems", null);
        if (TextUtils.isEmpty(skuSetJson)) {
            skuSetJson = DEFAULT_SKU_LIST_CONFIG;
        } else {
            skuSetJson = URLDecoder.decode(skuSetJson);
        }
        return skuSetJson;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setTransparentStatusBar(getWindow(), false);

        // closeButton must already be bound when super.onCreate returns, and its parent must give
        // it ConstraintLayout params, or this cast fails.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        int orgMarginTop = params.topMargin;
        View view = getWindow().getDecorView();
        // The top margin is captured once, before any insets arrive, and passed along with the
        // params to the listener on the decor view.
        WindowInsetsApplier windowInsetsApplier = new WindowInsetsApplier(this, params, orgMarginTop);
        ViewCompat.setOnApplyWindowInsetsListener(view, windowInsetsApplier);

        // Back presses never finish the activity directly. They show the confirmation dialog,
        // tagged by its class name.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ConfirmExitDiscountDialogFragment().showSafely(ChristmasSaleActivity.this, "ConfirmExitDiscountDialogFragment");
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra counts as false, so a normal launch records the time.
            boolean jumpFromNotification = intent.getBooleanExtra("intent_key_jump_from_notification", false);
            if (!jumpFromNotification) {
                // Stores wall-clock milliseconds in the private "main" preferences. apply writes
                // in the background without blocking.
                long showChristmasSaleTime = System.currentTimeMillis();
                SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putLong("last_show_christmas_sale_time", showChristmasSaleTime);
                    editor.apply();
                }
            }
        }
    }

    @Override
    public final void setupViews() {
        // Inflates the layout and binds every view field. The close and upgrade buttons each get a
        // listener that holds this activity.
        setContentView(R.layout.activity_christmas_sale);

        discountNumberLayout = findViewById(R.id.ll_discount_number);
        priceText = findViewById(R.id.tv_price);
        discountText = findViewById(R.id.tv_discount);
        originalPriceText = findViewById(R.id.tv_original_price);
        // Strike-through is added to the paint's flags, so anti-aliasing stays on.
        originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        claimText = findViewById(R.id.tv_claim);
        closeButton = findViewById(com.ironsource.adqualitysdk.sdk.R.id.iv_close);
        closeButton.setOnClickListener(new ChristmasSaleExitClickListener(this, 1));
        upgradeButton = findViewById(R.id.btn_try);
        upgradeButton.setFlashEnabled(true);
        upgradeButton.setOnClickListener(new UpgradeClickListener(this, 2));
        loadingPriceView = findViewById(R.id.v_loading_price);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        // The root view gets its own system-bar inset listener here, separate from the decor-view
        // listener that onCreate sets.
        super.onPostCreate(savedInstanceState);
        View rootView = findViewById(R.id.v_root);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
    }

    /**
     * The dialog shown on back press. "Not now" only dismisses it, while "give up" passes the
     * fragment to ChristmasSaleCloseListener.
     */
    public static class ConfirmExitDiscountDialogFragment extends ActivityDialogFragment<ChristmasSaleActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            final Builder builder = new Builder(getActivity());
            builder.setTitle(R.string.dialog_title_exit_christmas_discount);
            builder.setMessage(R.string.dialog_msg_exit_christmas_discount);
            builder.setNegativeButton(R.string.not_now, null, true);
            builder.setPositiveButton(R.string.give_up, new ChristmasSaleCloseListener(this));
            return builder.create();
        }

        /**
         * The negative button is recolored in onStart because super.onStart shows the dialog, and
         * its buttons exist only after that. The getContext check skips this when the fragment is
         * detached.
         */
        @Override
        public final void onStart() {
            super.onStart();

            final Context context = getContext();
            if (context != null) {
                final AlertDialog dialog = (AlertDialog) getDialog();
                Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                cancelButton.setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
            }
        }
    }
}
