/*
 * Shows help text as HTML with clickable links. The text comes from a stored HTML string in the
 * injected preferences, or from a bundled string resource when that value is blank. Dependencies
 * are injected in onAttach. The layout is inflated in onCreateView and kept in rootFrag. The text
 * is filled in onViewCreated, and the title and options menu are set in onActivityCreated.
 */
package com.obmenix.ma.android.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.util.StringUtils;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * display the help content
 */
public class HelpFrag extends BaseFrag implements HasAnalyticsName {

    /**
     * Preference key read as a String; the value is expected to be HTML markup.
     */
    private static final String HTML_HELP_TEXT_KEY = "SharedPreferences:String:HtmlHelpTExt";

    /**
     * Returned when the key is absent; being blank, it sends onViewCreated to the bundled help
     * text.
     */
    private static final String EMPTY_STRING = "";
    /**
     * The help content text
     */
    @BindView(R.id.help_text_container)
    TextView helpTextContainer;

    /**
     * content shared preferences
     */
    @Inject
    @Named("mobile_config_options")
    SharedPreferences sharedPreferences;
    
    @Override
    public void onAttach(Context context) {
        // Fields are injected here, so sharedPreferences is set before onViewCreated reads it.
        application().getNetworkComponent().plus(new HelpFragmentModule()).inject(this);
        super.onAttach(context);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment framework;
        // the inflated root is also kept in rootFrag.
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_help, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set so that links rendered by Html.fromHtml respond to taps; without it they display but
        // do nothing.
        helpTextContainer.setMovementMethod(LinkMovementMethod.getInstance());
        String html = sharedPreferences.getString(HTML_HELP_TEXT_KEY, EMPTY_STRING);

        //use the stored HTML Help Text; otherwise, use the default help text string
        if (!StringUtils.isBlank(html)) {
            // isBlank decides the branch, so a stored value of only spaces, such as "   ", also
            // falls back to the resource text.
            helpTextContainer.setText(Html.fromHtml(html));
        } else {
            helpTextContainer.setText(Html.fromHtml(getString(R.string.help_content)));
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onFragmentInteractionListener already being set by the time the host activity
        // is created.
        onFragmentInteractionListener.setTitle(getString(R.string.help_title));
        setHasOptionsMenu(true);
    }

    public static HelpFrag newInstance() {
        HelpFrag frag = new HelpFrag();
        return frag;
    }

    @Override
    public String getCanonicalStringName() {
        // Fixed name reported for analytics, independent of the class name.
        return "Help";
    }
}
