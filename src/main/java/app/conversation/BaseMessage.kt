package app.conversation

/**
 * The screen ActionClickListener's default kind opens from the IM tab (rootStart(BaseMessage())): the
 * message tabs (recent / friends conversations), which nothing else opens.
 */
class BaseMessage : MessageTabsFragment()
