/*
 * Binds one landing-page shelf's items to RecyclerView rows. Compact shelves show highlight cards
 * with winner, loser, scores and a game date, followed by one extra footer row. Other shelves show
 * video cards with a description, duration, team and league tags, a playback progress bar and a
 * lock icon. onCreateViewHolder picks a holder from the view type that getItemViewType gives, and
 * onBindViewHolder fills it from cards at the same position. Click handlers are rebuilt on every
 * bind with the holder, position and item, and they report through the holder's listener.
 */
package ui.landing.shelf

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.LandingDefaultBinding
import app.binding.LandingHighlightBinding
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.landing.model.CardType
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import config.RemoteConfigHolder
import app.playback.NamedItem
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import util.DateUtil
import java.util.Locale

/**
 * model and listener are handed to BaseShelfAdapter, which supplies the model, cards and listener
 * read below; shelf stays public so holders can read its adapterPosition when a card is tapped.
 */
class LandingShelfAdapter(
    model: Shelf.ShelfModel,
    val shelf: Shelf.ShelfOwner,
    listener: Shelf.ShelfListener
) : BaseShelfAdapter<LandingShelfAdapter.ShelfItemHolder>(model, listener) {

    /**
     * Compact shelves use the footer and highlight types, and every other card type uses the video
     * card type.
     */
    companion object {
        private const val VIEW_TYPE_FOOTER = 1
        private const val VIEW_TYPE_HIGHLIGHT_CARD = 2
        private const val VIEW_TYPE_VIDEO_CARD = 3
    }

    /**
     * Common base so the adapter is typed on one holder class; the protected constructor lets only
     * subclasses create it.
     */
    abstract class ShelfItemHolder protected constructor(view: View) :
        RecyclerView.ViewHolder(view)

    /**
     * bind takes the row position, the item and the shelf id, which onBindViewHolder fills with
     * model.type.
     */
    abstract class CardItemHolder(view: CardView) :
        ShelfItemHolder(view) {
        abstract fun bind(position: Int, content: NamedItem, shelfId: String)
    }

    /**
     * shelf and listener are public because the click listeners read both through holder.run.
     */
    class VideoCardHolder(
        val shelf: Shelf.ShelfOwner,
        b: LandingDefaultBinding,
        val listener: ShelfEventListener
    ) : CardItemHolder(b.root) {

        private val durationView: TextView = b.videoLength
        private val descriptionView: TextView = b.videoDesc
        private val thumbnailView: ImageView = b.videoImageView
        private val teamNameView: AppCompatTextView = b.teamName
        private val separatorView: AppCompatTextView = b.middleDot
        private val leagueNameView: AppCompatTextView = b.leagueName
        private val lockIconView: ImageView = b.mediaLockedImageView
        private val moreActionsButton: AppCompatImageView = b.moreActions
        private val progressIndicator: LinearProgressIndicator = b.continuousPlaybackProgress

        /**
         * Text, tags and progress are worked out in locals first and then written, so the
         * description, thumbnail, tag, separator and progress views are set on every bind and a
         * recycled holder keeps nothing from its previous item there.
         */
        override fun bind(position: Int, content: NamedItem, shelfId: String) {
            var cardText = content.name
            val isVideo = content is BrightcoveVideoInfo
            var teams: String? = null
            var league: String? = null
            var progressPercent = 0

            // Only BrightcoveVideoInfo items get a duration, tags and progress; other items show
            // just their name.
            if (isVideo) {
                val durationText = DateUtil.formatVideoLength(content.getDuration())

                durationView.text = durationText
                durationView.setTypeface(null, Typeface.BOLD)
                val isArchive = content.getArchiveInfo() != null
                // Archive items show their name with each "|" turned into a line break and hide
                // the duration; for example "A|B" is shown on two lines.
                if (isArchive) {
                    val formatted = cardText.replace("|", "\n")
                    cardText = formatted
                    durationView.visibility = View.GONE
                } else {
                    durationView.visibility = View.VISIBLE
                }

                // Both names come from the item's tags and may be null, which blanks the matching
                // view and the separator.
                teams = FavoritesHelper.getMatchingTeamNames(content.getTags())
                league = FavoritesHelper.getMatchingTagNames(content.getTags())

                // A position of zero or less leaves progressPercent at 0, which hides the progress
                // bar further down.
                if (content.position > 0) {
                    // The divisor is the duration scaled down by 1000: the position is stored in
                    // seconds and the duration in milliseconds; for example a position of 30
                    // against a duration of 120,000 gives 25.
                    progressPercent = (content.position * 100000 / content.getDuration()).toInt()
                }
            }

            descriptionView.text = cardText
            // Glide loads with the item's id as its source, and the same drawable shows while
            // loading and on failure.
            Glide.with(itemView.context)
                .load(content.id)
                .placeholder(R.drawable.card_view_loading_image)
                .error(R.drawable.card_view_loading_image)
                .into(thumbnailView)
            // Locale.US keeps the uppercasing the same on every device locale.
            leagueNameView.text = league?.uppercase(Locale.US)
            // Capitalizes the first letter of each word of the team names
            teamNameView.text = teams?.let { teamName ->
                teamName.split(" ").joinToString(" ") { w ->
                    if (w.isNotEmpty()) {
                        // For example "new england" becomes "New England"; a first character that
                        // is not lowercase is kept, the rest of each word is untouched, and empty
                        // pieces from double spaces are kept so the spacing stays.
                        val firstChar = w[0]
                        val first = if (Character.isLowerCase(firstChar)) {
                            firstChar.titlecase(Locale.US)
                        } else {
                            firstChar.toString()
                        }
                        "$first${w.substring(1)}"
                    } else {
                        w
                    }
                }
            }

            // The dot shows only when both a league and team names were found.
            separatorView.text = if (league != null && teams != null) {
                " • "
            } else {
                null
            }

            progressIndicator.run {
                // The bar is visible only for a positive percentage; otherwise it is removed from
                // layout.
                if (progressPercent > 0) {
                    visibility = View.VISIBLE
                    progress = progressPercent
                } else {
                    visibility = View.GONE
                }
            }

            // Each bind creates new listeners holding the current position and item; the
            // description and thumbnail report the same way, and the more-actions button also
            // receives the shelf id.
            descriptionView.setOnClickListener(CardClickListener(this, position, content))
            thumbnailView.setOnClickListener(ThumbnailClickListener(this, position, content))
            moreActionsButton.setOnClickListener(
                MoreActionsClickListener(
                    this, position, content, shelfId
                )
            )

            // The lock icon is set last and is also the only part refreshed by a bind with
            // payloads.
            updateLockIcon(content)
        }

        /**
         * The icon shows only when the item is a BrightcoveVideoInfo, the listener reports
         * isLocked, and the item's account id equals the VOD account id from RemoteConfigHolder;
         * otherwise it is GONE.
         */
        fun updateLockIcon(content: NamedItem) {
            val shouldShow = content is BrightcoveVideoInfo &&
                    listener.isLocked() &&
                    content.getAccountId() == RemoteConfigHolder.getVodAccountId()
            lockIconView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    class HighlightCardHolder(
        val shelf: Shelf.ShelfOwner,
        b: LandingHighlightBinding,
        val listener: ShelfEventListener
    ) : CardItemHolder(b.root) {
        private val thumbnailView: ImageView = b.videoImageView
        private val gameDateView: TextView = b.gameDate
        private val gameDateFinalView: TextView = b.gameDateFinal
        private val winnerNameView: TextView = b.winnerName
        private val winnerScoreView: TextView = b.winnerScore
        private val leftArrowView: ImageView = b.leftArrow
        private val failureView: TextView = b.failure
        private val failureScoreView: TextView = b.failureScore

        /**
         * Defaults are empty texts with the arrow hidden, so a non-video item gets a blank card
         * with only its thumbnail.
         */
        override fun bind(position: Int, content: NamedItem, shelfId: String) {
            var winnerName = ""
            var winnerScore = ""
            var failureName = ""
            var failureScore = ""
            var hideLeftArrow = true
            var gameDate = ""
            var gameDateFinal: String? = ""

            val isVideo = content is BrightcoveVideoInfo
            if (isVideo) {
                val context = itemView.context
                // The label pair holds the game date text first and the matchup text second.
                val labels = content.createHighlightLabels(context)
                val gameDateText = labels.first
                val matchupText = labels.second
                // A missing custom field gives an empty list, which sends the team parsing to the
                // matchup text.
                val parts = content.getCustomFields()?.getGameHighlight()?.split(":") ?: emptyList()
                // Without enough custom field entries the teams are parsed from the matchup text
                val teams = if (parts.size < 6) {
                    // The matchup is split on the localized "between" string, and each side is
                    // trimmed and split on spaces, read as name then score; "A 3" and "B 2" give
                    // [A, 3] and [B, 2], while a two-word name such as "New York 4" puts "York" at
                    // index 1, so that score parses as null.
                    matchupText
                        .split(context.getString(R.string.highlights_game_between))
                        .let { parts ->
                            parts.getOrNull(0).orEmpty().trim().split(" ") to
                                    parts.getOrNull(1).orEmpty().trim().split(" ")
                        }
                } else {
                    // Entries 2 and 3 are the first team's name and score, 4 and 5 the second's,
                    // with "-win" and anything after it cut from the scores; "x:y:A:3-win:B:2"
                    // gives [A, 3] and [B, 2].
                    listOf(parts[2], parts[3].split("-win").getOrNull(0).orEmpty()) to
                            listOf(parts[4], parts[5].split("-win").getOrNull(0).orEmpty())
                }

                // A missing or non-numeric score becomes null.
                val team1Score = teams.first.getOrNull(1)?.toIntOrNull()
                val team2Score = teams.second.getOrNull(1)?.toIntOrNull()

                // The first team counts as winner unless the second one has the higher score
                val (winner, loser) = if (team1Score == null || team2Score == null || team1Score >= team2Score) {
                    // Also taken on a tie or a missing score, e.g. 3 and 3 or 3 and null; scores
                    // of 2 and 5 swap the teams instead.
                    teams.first to teams.second
                } else {
                    teams.second to teams.first
                }
                winnerName = winner.getOrNull(0).orEmpty()
                winnerScore = winner.getOrNull(1).orEmpty()
                // The arrow is hidden when the scores tie or either one did not parse.
                hideLeftArrow = team1Score == null || team2Score == null || team1Score == team2Score
                failureName = loser.getOrNull(0).orEmpty()
                failureScore = loser.getOrNull(1).orEmpty()
                gameDate = DateUtil.formatWithOrdinalSuffix(gameDateText)

                // With both scores parsed, the label is entry 1 of the custom field if it is not
                // blank, else the overtime string when an overtime value exists, else the default
                // final string; without both scores it stays empty.
                gameDateFinal = if (team1Score != null && team2Score != null) {
                    parts.getOrNull(1).takeIf { !it.isNullOrBlank() } ?: if (content.getCustomFields()?.getOvertime() != null) {
                        context.getString(
                            R.string.highlights_default_custom_final_with_overtime,
                            content.getCustomFields()?.getOvertime()
                        )
                    } else {
                        context.getString(R.string.highlights_default_custom_final)
                    }
                } else {
                    ""
                }
            }

            Glide.with(itemView.context)
                .load(content.id)
                .placeholder(R.drawable.highlights_loading_image)
                .error(R.drawable.highlights_loading_image)
                .into(thumbnailView)
            winnerNameView.text = winnerName
            winnerScoreView.text = winnerScore
            // INVISIBLE keeps the arrow's space, so the layout does not shift between cards.
            leftArrowView.visibility = if (hideLeftArrow) View.INVISIBLE else View.VISIBLE
            failureView.text = failureName
            failureScoreView.text = failureScore
            gameDateView.text = gameDate
            gameDateFinalView.text = gameDateFinal

            // The thumbnail and the whole card both get the same handler type, so a tap on either
            // reports the same item.
            thumbnailView.setOnClickListener(HighlightCardClickListener(this, position, content))
            itemView.setOnClickListener(HighlightCardClickListener(this, position, content))
        }
    }

    /**
     * Row shown after the cards of a compact shelf; its click handler is attached in
     * onBindViewHolder.
     */
    class FooterHolder(itemView: View, val listener: ShelfEventListener) :
        ShelfItemHolder(itemView) {
        private val footerLink: TextView = itemView.findViewById(R.id.see_all)
    }

    /**
     * Compact shelves get one row beyond the base count for the footer; for example 5 cards give 6
     * rows.
     */
    override fun getItemCount(): Int {
        val nItems = super.getItemCount()
        return if (model.cardType == CardType.Compact) {
            nItems + 1
        } else {
            nItems
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (model.cardType == CardType.Compact) {
            // The row just past the last card is the footer: with 5 cards, position 5 is the
            // footer and positions 0 to 4 are highlight cards.
            if (position == cards.size) {
                VIEW_TYPE_FOOTER
            } else {
                VIEW_TYPE_HIGHLIGHT_CARD
            }
        } else {
            VIEW_TYPE_VIDEO_CARD
        }
    }

    /**
     * The footer gets a handler with the shelf name and type, and card holders bind
     * cards[position] with model.type as the shelf id.
     */
    override fun onBindViewHolder(holder: ShelfItemHolder, position: Int) {
        if (holder is FooterHolder) {
            holder.itemView.setOnClickListener(
                FooterClickListener(
                    holder, model.name, model.type
                )
            )
        } else if (holder is CardItemHolder) {
            val item = cards[position]
            holder.bind(position, item, model.type)
        }
    }

    override fun onBindViewHolder(holder: ShelfItemHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind; any payload only refreshes the lock icon of
        // video cards and leaves highlight and footer rows as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is VideoCardHolder) {
                val item = cards[position]
                holder.updateLockIcon(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShelfItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Holds the adapter's listener as ShelfEventListener, the type every holder takes.
        val listener: ShelfEventListener = listener
        // attachToRoot is false because RecyclerView attaches rows itself; any view type other
        // than video card or footer gets a highlight holder.
        return when (viewType) {
            VIEW_TYPE_VIDEO_CARD -> VideoCardHolder(
                shelf, LandingDefaultBinding.inflate(inflater, parent, false), listener
            )

            VIEW_TYPE_FOOTER -> FooterHolder(
                inflater.inflate(R.layout.item_landing_highlights_footer, parent, false), listener
            )

            else -> HighlightCardHolder(
                shelf, LandingHighlightBinding.inflate(inflater, parent, false), listener
            )
        }
    }
}
