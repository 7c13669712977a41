/*
 * Stacks a song title above an artist name in a centered, full-width column, with both lines in
 * one shared text color. The title uses a larger heading style than the artist line, each is held
 * to between one and two lines, and a fixed gap separates them. The preview functions render it
 * with short, wrapping, empty and overflowing names.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
public fun MusicPlayerSongAndArtist(
    songName: String,
    artistName: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth lets the horizontal centering and TextAlign.Center place the text across the
    // whole available width rather than only the text's own width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val textColor = DesignSystemTypography.Color.PrimaryAlt
        // minLines = 1 reserves one line of height even for an empty name, and maxLines = 2 caps
        // it, so the title takes one or two lines.
        DesignSystemText(
            text = songName,
            style = DesignSystemTypography.Style.Heading4,
            color = textColor,
            maxLines = 2,
            minLines = 1,
            textAlign = TextAlign.Center,
        )

        // The 4.dp gap is always added, even when the artist name is empty.
        Spacer(Modifier.height(4.dp))

        DesignSystemText(
            text = artistName,
            style = DesignSystemTypography.Style.Text2,
            color = textColor,
            maxLines = 2,
            minLines = 1,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun SongAndArtistPreview() {
    SgPreview {
        MusicPlayerSongAndArtist(
            songName = "Song Name",
            artistName = "Artist Name",
        )
    }
}

@Preview
@Composable
private fun SongAndArtistLongNamesPreview() {
    SgPreview {
        MusicPlayerSongAndArtist(
            songName = "A Somewhat Longer Song Name That Wraps",
            artistName = "A Somewhat Longer Artist Name That Wraps",
        )
    }
}

@Preview
@Composable
private fun OnlySongNamePreview() {
    SgPreview {
        MusicPlayerSongAndArtist(
            songName = "Song Name",
            artistName = "",
        )
    }
}

/**
 * With both names empty, each text still keeps its one-line minimum height.
 */
@Preview
@Composable
private fun BothEmptyShouldHaveTheSameHeightPreview() {
    SgPreview {
        MusicPlayerSongAndArtist(
            songName = "",
            artistName = "",
        )
    }
}

@Preview
@Composable
private fun OverflowShouldEllipsizePreview() {
    SgPreview {
        MusicPlayerSongAndArtist(
            songName = "A Very Very Very Long Song Name That Does Not Fit Within Two Lines Of Text At All",
            artistName = "A Very Very Very Long Artist Name That Does Not Fit Within Two Lines Of Text At All",
        )
    }
}
