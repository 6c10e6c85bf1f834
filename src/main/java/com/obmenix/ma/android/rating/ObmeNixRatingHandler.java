/*
 * Decides when to ask the user for an app rating and runs the dialog flow that follows. Rules are
 * registered by name and given the shared ratings preferences. evaluateRule starts the flow only
 * when the ratings prompt is enabled in the options, every internal rule passes and the named rule
 * passes. The flow applies OncePerDayRule and asks how the app is working. It then either offers a
 * Play Store rating or help with a never-ask-again checkbox, applying DontBotherMeRule and calling
 * ActionsListener as the user answers. One AlertDialog.Builder is reconfigured and shown again for
 * each step.
 */
package com.obmenix.ma.android.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.help.HelpActivity;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.rules.Rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

public class ObmeNixRatingHandler implements RatingHandler {

    private static final String RATING_HANDLER_POSITIVE_EVENT = "RatingHandlerPositiveEvent";
    private static final String RATING_HANDLER_NEGATIVE_EVENT = "RatingHandlerNegativeEvent";
    private SharedPreferences sharedPreferences;
    /**
     * Keyed by Rule.getName(); registering two rules with the same name keeps the later one.
     */
    private Map<String, Rule> rules = new HashMap<>();
    private BuildInfo buildInfo;

    public ObmeNixRatingHandler(@Named("ratings") SharedPreferences sharedPreferences, BuildInfo buildInfo) {
        this.sharedPreferences = sharedPreferences;
        this.buildInfo = buildInfo;
    }

    @Override
    public void setRules(List<Rule> rules) {
        for (Rule rule : rules) {
            // Every registered rule is given the same ratings preferences passed to the
            // constructor.
            rule.setSharedPreferences(sharedPreferences);
            this.rules.put(rule.getName(), rule);
        }
    }

    @Override
    public void applyRule(String rule) {
        Rule requiredRule = rules.get(rule);
        // Unregistered names throw, and this includes the fixed names applied inside the dialog
        // flow.
        if (requiredRule == null) {
            throw new IllegalArgumentException(rule + " not found");
        }
        requiredRule.apply();
    }

    @Override
    public void evaluateRule(String rule, Context context, ActionsListener listener, OptionsProvider optionsProvider) {
        // This check comes before the lookup, so while the prompt is off an unknown rule name does
        // not throw.
        if (!optionsProvider.showRatingsprompt()){
            return;
        }

        Rule requiredRule = rules.get(rule);
        if (requiredRule == null) {
            throw new IllegalArgumentException(rule + " not found");
        }

        // Short-circuits: when an internal rule fails, the named rule is not evaluated. If the
        // named rule is itself internal, it is evaluated twice.
        if (evaluateInternalRules() && requiredRule.evaluate()) {
            startDialogFlow(context, listener);
        }
    }

    public boolean evaluateInternalRules() {
        // Iterates over a copy of the values and stops at the first internal rule that fails; with
        // no internal rules the result is true.
        for (Rule rule : new ArrayList<>(rules.values())) {
            if (rule.isInternal()) {
                if (!rule.evaluate()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void startDialogFlow(Context context, ActionsListener listener) {
        // Applied before the dialog appears, so OncePerDayRule is applied whatever the user
        // answers; it throws if that rule was not registered.
        applyRule("OncePerDayRule");
        showHowSCFIsWorkingDialog(context, new AlertDialog.Builder(context, R.style.SCF_AlertDialog_review), listener);
    }

    private void showHowSCFIsWorkingDialog(Context context, AlertDialog.Builder builder, ActionsListener listener) {

        builder.setTitle(context.getString(R.string.how_is_scf_working, buildInfo.getAppTitle()));
        builder.setPositiveButton(context.getString(R.string.great), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The next step reuses this builder, so its new title and buttons replace the ones
                // set here before it is shown again.
                showRatingDialog(context, builder, listener);
                FirebaseAnalytics.getInstance(context).logEvent(RATING_HANDLER_POSITIVE_EVENT, null);
            }
        });
        builder.setNegativeButton(context.getString(R.string.not_good), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showHelpDialog(context, builder, listener);
                FirebaseAnalytics.getInstance(context).logEvent(RATING_HANDLER_NEGATIVE_EVENT, null);
            }
        });
        builder.show();
    }

    private Bundle createRatingHandlerEventBundle(boolean isWorkingGood) {
        Bundle eventBundle = new Bundle();
        eventBundle.putBoolean("isWorkingGood", isWorkingGood);
        return eventBundle;
    }

    private void showHelpDialog(Context context, AlertDialog.Builder builder, ActionsListener listener) {
        builder.setTitle(context.getString(R.string.let_us_know_how_we_can_help));
        // Inflated with a null parent and then set as the builder's view, so the checkbox appears
        // in this dialog.
        View dontBotherMe = View.inflate(context, R.layout.dialog_checkbox, null);
        final CheckBox dontBotherMeCheckbox = dontBotherMe.findViewById(R.id.dialog_checkbox);
        dontBotherMeCheckbox.setText(R.string.neverAskAgainText);
        builder.setView(dontBotherMe);
        builder.setPositiveButton(context.getString(R.string.okay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons read the checkbox. DontBotherMeRule is applied and the listener
                // told only when it is ticked, and the OK button opens HelpActivity either way.
                if (dontBotherMeCheckbox.isChecked()) {
                    applyRule("DontBotherMeRule");
                    listener.onDontBotherMeAction();
                }
                context.startActivity(new Intent(context, HelpActivity.class));
            }
        });
        builder.setNegativeButton(context.getString(R.string.not_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dontBotherMeCheckbox.isChecked()) {
                    applyRule("DontBotherMeRule");
                    listener.onDontBotherMeAction();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showRatingDialog(Context context, AlertDialog.Builder builder, ActionsListener listener) {
        // Applied as soon as the user answers positively, before they choose whether to rate.
        applyRule("DontBotherMeRule");
        builder.setTitle(context.getString(R.string.give_good_rating));
        builder.setPositiveButton(context.getString(R.string.yes_exclamation), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPlayStorePage(context);
            }
        });
        builder.setNegativeButton(context.getString(R.string.not_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the negative answer calls onRatingAction; the positive one opens the store
                // page without notifying the listener.
                listener.onRatingAction();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showPlayStorePage(Context context) {
        // Builds the store listing address from this app's package name and opens it with an
        // ACTION_VIEW intent.
        String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public interface ActionsListener {
        void onRatingAction();

        void onDontBotherMeAction();
    }

}
