/*
 * Abstract activity base that sends every click on its shared controls through one onClick. That
 * method compares the clicked view's id against a fixed set of ids and then does one of several
 * things: toggles the slide-out menu, opens social pages, the site, the store or a share chooser,
 * starts the list, contact, about or video screens with an "id" extra, or plays and stops the
 * shared AppUtils.player. Menu entries hide menuView after acting. onClick and resetPlayButton
 * read the three public view fields without null checks, so those fields must be set before either
 * runs. The two image loaders wrap Glide requests bound to this activity.
 */
package androidx;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import com.calteto.cerradofm.app.R;
import com.calteto.cerradofm.app.ui.about.AboutActivity;
import com.calteto.cerradofm.app.ui.contact.ContactActivity;
import com.calteto.cerradofm.app.ui.list.ListActivity;
import com.calteto.cerradofm.app.ui.video.VideoActivity;

public abstract class NavigationActivity extends AppCompatActivity implements View.OnClickListener, PlayerStateListener, PlayerViewListener {
    /**
     * Its visibility doubles as the loading flag: while it is VISIBLE, bt_play only shows a toast
     * and leaves the player alone.
     */
    public ProgressBar loadingIndicator;
    /**
     * Slide-out menu panel, switched between VISIBLE and GONE and hidden after each menu entry
     * acts.
     */
    public View menuView;
    /**
     * Play button image, set back to the play drawable by resetPlayButton.
     */
    public ImageView playIcon;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each id is tested in turn, and the action for an id sits just after the closing brace of
        // its test, so the innermost ids are handled first and every branch returns.
        int id = view.getId();
        if (id != R.id.bg_menu) {
            if (id != R.id.bt_facebook) {
                if (id != R.id.bt_instagram) {
                    if (id != R.id.bt_menu && id != R.id.bt_menu_close) {
                        if (id != R.id.bt_menu_about) {
                            if (id != R.id.bt_menu_ads) {
                                if (id != R.id.bt_menu_email) {
                                    if (id != R.id.bt_menu_music) {
                                        if (id != R.id.bt_menu_promotion) {
                                            if (id != R.id.bt_menu_rate) {
                                                if (id != R.id.bt_menu_share) {
                                                    if (id != R.id.bt_menu_terms) {
                                                        if (id != R.id.bt_menu_top) {
                                                            if (id != R.id.bt_music) {
                                                                if (id != R.id.bt_play) {
                                                                    if (id != R.id.bt_promotion) {
                                                                        if (id != R.id.bt_site) {
                                                                            if (id != R.id.bt_video) {
                                                                                if (id != R.id.bt_whatsapp) {
                                                                                    if (id != R.id.bt_youtube) {
                                                                                        // Any id outside the handled set ends here, and the
                                                                                        // click is ignored.
                                                                                        return;
                                                                                    }
                                                                                    AppUtils.openSocial(this, SocialNetwork.YOUTUBE, R.string.youtube_url);
                                                                                    return;
                                                                                }
                                                                                String phone = getString(R.string.whatsapp_number);
                                                                                // Either the consumer or the business package counts
                                                                                // as installed; the store prompt appears only when
                                                                                // both are absent.
                                                                                if (!AppUtils.isAppInstalled(this, "com.whatsapp") && !AppUtils.isAppInstalled(this, "com.whatsapp.w4b")) {
                                                                                    AlertDialogHelper alert = new AlertDialogHelper(this);
                                                                                    alert.type = 4;
                                                                                    alert.url = "market://details?id=com.whatsapp";
                                                                                    alert.setMessage(R.string.alert_download);
                                                                                    alert.show();
                                                                                    return;
                                                                                }
                                                                                // The deep link is built from the whatsapp scheme,
                                                                                // the send path and the configured number, then
                                                                                // opened with a VIEW intent.
                                                                                String uri = StringHelper.concat("whatsapp://", "send?phone=", phone);
                                                                                Intent intent = new Intent("android.intent.action.VIEW");
                                                                                intent.setData(Uri.parse(uri));
                                                                                // NEW_TASK lets the external app start in its own
                                                                                // task.
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                startActivity(intent);
                                                                                return;
                                                                            }
                                                                            // The shared player is stopped before leaving, so
                                                                            // the stream is not still running under the video
                                                                            // screen.
                                                                            AppUtils.player.stop();
                                                                            startActivity(new Intent(this, VideoActivity.class));
                                                                            return;
                                                                        }
                                                                        AppUtils.openInBrowser(this, getString(R.string.site_url));
                                                                        return;
                                                                    }
                                                                    // bt_promotion action, which starts the same screen
                                                                    // with the same extra as bt_menu_promotion.
                                                                    startActivity(new Intent(this, ListActivity.class).putExtra("id", 0));
                                                                    return;
                                                                }
                                                                try {
                                                                    // bt_play action.
                                                                    // While loading is shown, a tap only shows a long
                                                                    // toast, so play or stop is never
                                                                    // issued mid-load.
                                                                    if (this.loadingIndicator.getVisibility() == View.VISIBLE) {
                                                                        Toast.makeText(view.getContext(), getString(R.string.string_loading), Toast.LENGTH_LONG).show();
                                                                        return;
                                                                    } else if (!AppUtils.player.isPlaying()) {
                                                                        AppUtils.player.play();
                                                                        return;
                                                                    } else {
                                                                        AppUtils.player.stop();
                                                                        return;
                                                                    }
                                                                } catch (Exception e) {
                                                                    // Any exception from the spinner check or from play
                                                                    // or stop is logged and answered with the same
                                                                    // loading toast, so a failed toggle does not crash
                                                                    // the click.
                                                                    e.printStackTrace();
                                                                    Toast.makeText(view.getContext(), getString(R.string.string_loading), Toast.LENGTH_LONG).show();
                                                                    return;
                                                                }
                                                            }
                                                            // bt_music action, which starts the same screen with
                                                            // the same extra as bt_menu_music.
                                                            startActivity(new Intent(this, ContactActivity.class).putExtra("id", 1));
                                                            return;
                                                        }
                                                        // bt_menu_top action. Menu entries hide the menu
                                                        // after acting, while the buttons
                                                        // outside the menu leave it as it is.
                                                        startActivity(new Intent(this, ListActivity.class).putExtra("id", 2));
                                                        this.menuView.setVisibility(View.GONE);
                                                        return;
                                                    }
                                                    AppUtils.openInBrowser(this, getString(R.string.terms));
                                                    this.menuView.setVisibility(View.GONE);
                                                    return;
                                                }
                                                String shareTitle = getString(R.string.nav_share);
                                                // The share text is the store URL resource with this
                                                // app's package name appended to it.
                                                String shareText = getString(R.string.playstore_url) + getPackageName();
                                                Intent shareIntent = new Intent("android.intent.action.SEND");
                                                shareIntent.setType("text/plain");
                                                shareIntent.putExtra("android.intent.extra.TITLE", shareTitle);
                                                shareIntent.putExtra("android.intent.extra.SUBJECT", shareTitle);
                                                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                                                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                // Title and subject both carry the nav_share label,
                                                // and the chooser lets the user pick the target app.
                                                startActivity(Intent.createChooser(shareIntent, getString(R.string.nav_share)));
                                                this.menuView.setVisibility(View.GONE);
                                                return;
                                            }
                                            // Rate opens this app's own store listing through a
                                            // market: link built from the package name.
                                            AppUtils.openLink(this, "market://details?id=" + getPackageName());
                                            this.menuView.setVisibility(View.GONE);
                                            return;
                                        }
                                        // The promotion entry opens the list screen with id 0, the
                                        // same as bt_promotion.
                                        startActivity(new Intent(this, ListActivity.class).putExtra("id", 0));
                                        this.menuView.setVisibility(View.GONE);
                                        return;
                                    }
                                    // The music entry passes id 1 to the contact screen and the
                                    // email entry below passes id 0, so the two differ only by the
                                    // extra.
                                    startActivity(new Intent(this, ContactActivity.class).putExtra("id", 1));
                                    this.menuView.setVisibility(View.GONE);
                                    return;
                                }
                                startActivity(new Intent(this, ContactActivity.class).putExtra("id", 0));
                                this.menuView.setVisibility(View.GONE);
                                return;
                            }
                            // The ads entry opens the list screen with id 1; promotion uses id 0
                            // and top uses id 2.
                            startActivity(new Intent(this, ListActivity.class).putExtra("id", 1));
                            this.menuView.setVisibility(View.GONE);
                            return;
                        }
                        startActivity(new Intent(this, AboutActivity.class));
                        this.menuView.setVisibility(View.GONE);
                        return;
                    }
                    // Visible goes to GONE. Any other state, INVISIBLE included, becomes
                    // visible.
                    this.menuView.setVisibility(this.menuView.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                    return;
                }
                AppUtils.openSocial(this, SocialNetwork.INSTAGRAM, R.string.instagram_url);
                return;
            }
            // The page id for the deep link and the full URL are read before the try, so the catch
            // can still fall back to the URL.
            String facebookPage = getString(R.string.facebook_schema);
            String facebookUrl = getString(R.string.facebook_url);
            try {
                // Open the page in the Facebook app when installed, otherwise in the browser.
                String[] facebookPackages = "com.facebook.katana;com.facebook.lite".split(";");
                if (AppUtils.isAppInstalled(this, facebookPackages[0]) || AppUtils.isAppInstalled(this, facebookPackages[1])) {
                    AppUtils.openLink(this, "fb://page/" + facebookPage);
                    return;
                }
                AppUtils.openInBrowser(this, facebookUrl);
            } catch (Exception e) {
                AppUtils.openInBrowser(this, facebookUrl);
                e.printStackTrace();
            }
        } else {
            // A tap on the menu background uses the same toggle as the menu buttons, so tapping
            // there closes an open menu.
            this.menuView.setVisibility(this.menuView.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the controls to idle: the play icon is shown and the spinner hidden.
     */
    public void resetPlayButton() {
        this.playIcon.setImageResource(R.drawable.bt_play);
        this.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Loads resource as an animated image; placeholder is shown both while loading and if the
     * load fails.
     */
    public void loadImageWithPlaceholder(ImageView imageView, int resource, int placeholder) throws Exception {
        // Glide.with(this) ties the request to this activity's lifecycle.
        RequestManager requestManager = Glide.with(this);
        // The decode type is restricted to GifDrawable, so a resource that cannot decode as an
        // animated GIF ends in the error placeholder.
        requestManager.as(GifDrawable.class).apply(RequestOptions.decodeTypeOf(GifDrawable.class).lock()).load(resource).error(placeholder).placeholder(placeholder).into(imageView);
    }

    /**
     * Resource serves as its own placeholder and error image, so the view shows it even when the
     * load fails.
     */
    public void loadImage(ImageView imageView, int resource) throws Exception {
        RequestManager requestManager = Glide.with(this);
        // Requested as a plain Drawable rather than restricted to GIF decoding as in the loader
        // above.
        requestManager.as(Drawable.class).load(resource).error(resource).placeholder(resource).into(imageView);
    }
}
