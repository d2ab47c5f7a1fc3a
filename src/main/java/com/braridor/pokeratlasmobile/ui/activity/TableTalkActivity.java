/*
 * Shows one table talk post with its header, body and comment list, and lets the user comment,
 * reply, report or open a poster's profile. The post and the category list arrive as JSON strings
 * in the launching intent and are decoded into mTableTalk and mCategories. onCreate fills the
 * header from that copy, then fetches the post by id and rebuilds the comment rows when the
 * response arrives. While registered on the event bus (onCreate to onDestroy), each
 * UpdateTableTalk event repeats that fetch. Comment, reply and profile taps start other
 * activities, passing the post or user as JSON or ids.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.bus.PABus;
import com.braridor.pokeratlasmobile.network.TableTalkManager;
import com.braridor.pokeratlasmobile.objects.Comment;
import com.braridor.pokeratlasmobile.objects.TableTalk;
import com.braridor.pokeratlasmobile.objects.TableTalkCategory;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.enums.TableTalkType;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.util.AdUtil;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.UserChipUtilKt;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class TableTalkActivity extends AppCompatActivity {

    /**
     * Extra keys whose values are JSON text: a single TableTalk under the first, a list of
     * TableTalkCategory under the second.
     */
    public static final String ARG_TABLE_TALK = "tableTalk";
    public static final String ARG_CATEGORIES = "categories";

    /**
     * Stays null when the categories extra is absent; it is read only to build the category label
     * in setupTableTalk.
     */
    private List<TableTalkCategory> mCategories;
    /**
     * Starts as the copy decoded from the intent and is replaced by the server copy whenever
     * makeCommentsRequest gets a post back.
     */
    private TableTalk mTableTalk;

    private ImageView mUserImageView;
    private FrameLayout mUserImageContainer;
    private RobotoTextView mUserNameTextView;
    private RobotoTextView mTitleText;
    private RobotoTextView mPostedTextView;
    private RobotoTextView mActiveTextView;
    private RobotoTextView mCommentCountTextView;
    private RobotoTextView mBodyTextView;
    private LinearLayout mCommentContainer;
    private RobotoTextView mCategoryUserTextView;
    private CardView mReportButton;
    private ImageView mUserChip;

    /**
     * Each key is decoded only when Util.isPresent accepts its string, so a missing key leaves the
     * field as it was. The list needs a TypeToken because Gson cannot see the element type of a
     * bare List class.
     */
    private void initializeFromBundle(Bundle bundle) {
        String tableTalkString = bundle.getString(ARG_TABLE_TALK);
        if (Util.isPresent(tableTalkString)) {
            mTableTalk = new Gson().fromJson(tableTalkString, TableTalk.class);
        }

        String categoriesString = bundle.getString(ARG_CATEGORIES);
        if (Util.isPresent(categoriesString)) {
            mCategories = new Gson().fromJson(categoriesString, new TypeToken<List<TableTalkCategory>>() {}.getType());
        }
    }

    private void initializeFromExtras() {
        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();
        if (bundle != null) {
            initializeFromBundle(bundle);
            bundle.clear();
        }
    }

    private void initializeFromSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        initializeFromBundle(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        PokerAtlasSingleton.unregisterForEvents(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance hands off to PokerAtlasActivity's helper and returns before setting
        // a layout, so none of the view fields below are assigned on that path.
        if (savedInstanceState != null) {
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this);
            return;
        }

        setContentView(R.layout.activity_table_talk);
        // Pairs with the unregister in onDestroy; while registered, UpdateTableTalk events reach
        // updateTableTalk.
        PokerAtlasSingleton.registerForEvents(this);
        initializeFromExtras();
        initializeFromSavedInstanceState(savedInstanceState);

        mUserNameTextView = findViewById(R.id.table_talk_toolbar_user_name_text);
        mUserImageView = findViewById(R.id.table_talk_user_image);
        mUserImageContainer = findViewById(R.id.table_talk_user_image_container);
        mTitleText = findViewById(R.id.table_talk_title_text);
        mCategoryUserTextView = findViewById(R.id.table_talk_user_text);
        mPostedTextView = findViewById(R.id.table_talk_posted_date_text);
        mActiveTextView = findViewById(R.id.table_talk_active_date_text);
        mCommentCountTextView = findViewById(R.id.table_talk_comment_count_text);
        mBodyTextView = findViewById(R.id.table_talk_body_text);
        mCommentContainer = findViewById(R.id.table_talk_comment_container);
        mReportButton = findViewById(R.id.tabletalk_reportview);
        mUserChip = findViewById(R.id.table_talk_user_chip);

        FirebaseAnalyticsHelper.logScreenView(this, "TableTalk-ViewPost");

        // The screen-view event above is logged even when the post could not be decoded; in that
        // case a toast is shown and the screen backs out before anything reads mTableTalk.
        if (mTableTalk == null) {
            Toast.makeText(this, getString(R.string.table_talk_unable_to_get), Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }

        ((AppCompatButton)findViewById(R.id.table_talk_comment_button)).setOnClickListener(v -> {
            // Serialises mTableTalk at click time, so after a completed fetch the server copy is
            // what gets passed on.
            Intent commentIntent = new Intent(this, CommentActivity.class);
            commentIntent.putExtra("tableTalk", new Gson().toJson(mTableTalk, TableTalk.class));
            startActivity(commentIntent);
        });

        // The fetch is asynchronous and its callback touches only the comment views, so the header
        // setup that follows does not wait for it.
        makeCommentsRequest();
        setupToolbar();
        // setupToolbar finishes the screen when the post has no user.
        if (isFinishing()) {
            return;
        }
        setupBannerAd();
        setupTableTalk();
        setupReportButton();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only a marker value is stored; the post and categories are not, because a recreated
        // instance never reads them and onCreate returns early whenever saved state is non-null.
        savedInstanceState.putInt("PA", 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.table_talk_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same action as the comment button set up in onCreate.
        if (item.getItemId() == R.id.action_table_talk_comment) {
            Intent commentIntent = new Intent(this, CommentActivity.class);
            commentIntent.putExtra("tableTalk", new Gson().toJson(mTableTalk, TableTalk.class));
            startActivity(commentIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void makeCommentsRequest() {
        // A response without a post is ignored, which keeps whatever comments and count are
        // already shown.
        TableTalkManager.getTableTalkById(mTableTalk.getId().intValue(), false, response -> {
            if (response.getTableTalk() != null) {
                mTableTalk = response.getTableTalk();
                setupComments();
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.table_talk_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // onCreate has already rejected a null post, so in practice this catches a post with no
        // user; finish() here is what the isFinishing check in onCreate detects.
        if (mTableTalk == null || mTableTalk.getUser() == null) {
            Toast.makeText(this, getString(R.string.could_not_load_poker_room), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        mUserNameTextView.setText(mTableTalk.getUser().getUsername());
    }

    private void setupBannerAd() {
        AdView ad = findViewById(R.id.table_talk_banner_adView);
        View shadow = findViewById(R.id.banner_dropshadow);

        AdUtil.setupBannerAd(ad, shadow);
    }

    /**
     * Fills the header from mTableTalk. The category label comes from the first category whose id
     * equals the post's category id, written as the localized name, a space, then the localized
     * label.
     */
    private void setupTableTalk() {
        String categoryName = "";
        String categoryTitle = "";
        String titleString = "";

        User user = mTableTalk.getUser();
        if (user != null) {
            UserChipUtilKt.setupUserChipExternal(user, mUserChip);
        }

        PokerAtlasApp.glide(mTableTalk.getUserImageUrl()).into(mUserImageView);
        mTitleText.setText(mTableTalk.getTitle());

        if (Util.isPresent(mCategories)) {
            for (TableTalkCategory category : mCategories) {
                if (mTableTalk.getTableTalkCategoryId().equals(category.getId())) {
                    categoryName = TableTalkType.getLocalizedName(this, category.getId());
                    categoryTitle = TableTalkType.getLocalizedLabel(this, category.getId());
                    titleString = categoryName + " " + categoryTitle;
                    break;
                }
            }
        }

        // The username is appended directly after the label with no separator; with no matching
        // category, titleString is empty and this is just the username.
        String categoryUserString = titleString + mTableTalk.getUser().getUsername();

        // When no category matched (including a null or empty list) the text is shown uncoloured.
        if (!Util.isPresent(titleString)) {
            mCategoryUserTextView.setText(categoryUserString);
        }
        else {
            SpannableStringBuilder sb = new SpannableStringBuilder(categoryUserString);

            // name, then label, then username, each in its own colour
            int nameEnd = categoryName.length();
            // Example: a 7-character name and a 5-character label give name 0 to 7, the space at 7
            // left uncoloured, label 8 to 13, and username from 13 to the end.
            int titleStart = nameEnd + 1;
            int titleEnd = titleStart + categoryTitle.length();
            int userEnd = categoryUserString.length();

            ForegroundColorSpan categoryNameSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.Green700));
            ForegroundColorSpan categoryTitleSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black));
            ForegroundColorSpan userSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.Blue800));

            // INCLUSIVE_INCLUSIVE lets text typed at either edge take the span's colour, which
            // does not matter here since the text is not edited afterwards.
            sb.setSpan(categoryNameSpan, 0, nameEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(categoryTitleSpan, titleStart, titleEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(userSpan, titleEnd, userEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            mCategoryUserTextView.setText(sb);
        }

        // The label text and the avatar share one listener, so both open the same profile.
        mCategoryUserTextView.setOnClickListener(userClickListener);
        mUserImageContainer.setOnClickListener(userClickListener);

        // The "active" line uses the post's update time and the "posted" line its creation time,
        // each formatted as elapsed time.
        String updatedTimeString = getString(R.string.table_talk_activate, DateUtil.getElapsedTime(mTableTalk.getUpdatedAt()));
        mActiveTextView.setText(updatedTimeString);

        String timeString = getString(R.string.table_talk_posted, DateUtil.getElapsedTime(mTableTalk.getCreatedAt()));
        mPostedTextView.setText(timeString);

        // Shows the count from the intent copy; setupComments rewrites it from the fetched post.
        mCommentCountTextView.setText(String.valueOf(mTableTalk.getCommentsCount()));

        // The body markup is converted by Util.formatTableTalkHtml and set as a plain String.
        String bodyString = Util.formatTableTalkHtml(mTableTalk.getBodyMarkup());
        mBodyTextView.setText(bodyString);
    }

    private void setupReportButton(){
        mReportButton.setOnClickListener(view -> {
            ReportIssueActivity.startFeedbackOn(mTableTalk, TableTalkActivity.this);
            // Analytics are logged after the report screen is started.
            new FirebaseAnalyticsHelper(TableTalkActivity.this).logNavigationClick("table_talk_report_issue");
        });
    }

    /**
     * Rebuilds the comment rows from mTableTalk. With no comments it returns before clearing, so
     * existing rows and the count stay as they were.
     */
    private void setupComments() {
        if (!Util.isPresent(mTableTalk.getComments())) {
            return;
        }

        // Clearing first keeps repeated fetches from appending duplicate rows.
        mCommentContainer.removeAllViews();
        mCommentCountTextView.setText(String.valueOf(mTableTalk.getCommentsCount()));

        for (Comment comment : mTableTalk.getComments()) {
            // Inflated with no parent; the row is attached to the container at the end of each
            // iteration.
            View view = View.inflate(this, R.layout.table_talk_comment_item, null);
            ImageView userImage = view.findViewById(R.id.table_talk_comment_user_image);
            RobotoTextView userText = view.findViewById(R.id.table_talk_comment_user_text);
            RobotoTextView postedDateText = view.findViewById(R.id.table_talk_comment_posted_date_text);
            RobotoTextView bodyText = view.findViewById(R.id.table_talk_comment_body_text);
            RobotoTextView replyText = view.findViewById(R.id.table_talk_comment_reply_text);

            PokerAtlasApp.glide(comment.getUserImageUrl()).into(userImage);
            userText.setText(comment.getUsername());
            // A comment with no user id does nothing on tap; otherwise the username is read from
            // the comment's User object.
            userText.setOnClickListener(s -> {
                if (comment.getUserId() == null) {
                    return;
                }

                Intent userIntent = new Intent(TableTalkActivity.this, UserActivity.class);
                userIntent.putExtra("userId", comment.getUserId());
                userIntent.putExtra("username", comment.getUser().getUsername());
                userIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(userIntent);
            });
            postedDateText.setText(DateUtil.getElapsedTime(comment.getCreatedAt()));
            bodyText.setText(Util.formatTableTalkHtml(comment.getBodyMarkup()));
            // The comment's User rides on the view tag so the listener can read it back; a null
            // tag makes the tap do nothing.
            replyText.setTag(comment.getUser());
            replyText.setOnClickListener(s -> {
                User user = (User)s.getTag();
                if (user == null) {
                    return;
                }
                Intent replyIntent = new Intent(TableTalkActivity.this, CommentActivity.class);
                // A reply sends both the post and the user being replied to as JSON.
                replyIntent.putExtra("tableTalk", new Gson().toJson(mTableTalk, TableTalk.class));
                replyIntent.putExtra("replyUser", new Gson().toJson(user, User.class));
                startActivity(replyIntent);
            });

            mCommentContainer.addView(view);
        }
    }

    /**
     * Refreshing comments is a new fetch; setupComments then runs from its callback.
     */
    private void resetComments() {
        makeCommentsRequest();
    }

    @Subscribe
    public void updateTableTalk(PABus.UpdateTableTalk event) {
        try {
            // Bus events may be delivered off the main thread, so the refetch is posted to the UI
            // thread.
            runOnUiThread(this::resetComments);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the poster's profile, reading mTableTalk when tapped; a user with no id makes the tap
     * do nothing. CLEAR_TOP removes activities above an existing profile screen in the task
     * instead of stacking another.
     */
    private final View.OnClickListener userClickListener = view -> {
        if (mTableTalk.getUser().getId() == null) {
            return;
        }

        Intent intent = new Intent(TableTalkActivity.this, UserActivity.class);
        intent.putExtra("userId", mTableTalk.getUser().getId());
        intent.putExtra("username", mTableTalk.getUser().getUsername());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    };


}
