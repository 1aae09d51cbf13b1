/*
 * Builds styled text containing tappable, non-underlined link segments and shows it in a TextView.
 * Companion.create returns a fresh builder, and append and appendLink add to its
 * SpannableStringBuilder and return it so calls can chain. showIn then displays the result, and
 * each link runs its own callback when tapped.
 */
package app.voice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LinkTextBuilder {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * Clickable span that runs an optional callback when tapped.
     */
    public static final class LinkSpan extends ClickableSpan {
        @Nullable
        public Function0<Unit> callback;

        public LinkSpan(@Nullable Function0<Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(@NotNull View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            // A null callback leaves the link tappable but inert.
            if (callback != null) {
                callback.invoke();
            }
        }

        @Override
        public void updateDrawState(@NotNull TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // The superclass applies the standard link color and underline, and the underline is
            // then turned off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final LinkTextBuilder create() {
            return new LinkTextBuilder();
        }
    }

    public final void showIn(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // LinkMovementMethod routes touches to ClickableSpans; without it the links would not
        // respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    @NotNull
    public final LinkTextBuilder append(@NotNull CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        builder.append(charSequence);
        return this;
    }

    @NotNull
    public final LinkTextBuilder appendLink(@NotNull CharSequence text, @Nullable Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(text, "linkText");
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole link text, and INCLUSIVE_EXCLUSIVE keeps text appended
        // afterwards out of the link.
        spannableString.setSpan(new LinkSpan(callback), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        return this;
    }
}
