package app.chat;

/**
 * A screen that follows ChatSession's cached data: HomeGameFragment registers itself in
 * ChatSession.unusedTribeIds and DataChangeNotifier (case 2) hands it the new game list.
 */
public interface AppDataListener {
}
