package support;

import android.text.method.LinkMovementMethod;

/**
 * The consent text's movement method: a tapped link opens its URL, as in LinkMovementMethod.
 */
public final class LinkMovement extends LinkMovementMethod {
    public static final LinkMovement INSTANCE = new LinkMovement();

    private LinkMovement() {
    }
}
