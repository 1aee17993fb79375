package emoji

/** androidx emoji2's helper for a TextView. */
typealias TextViewEmojiHelper = androidx.emoji2.viewsintegration.EmojiTextViewHelper
