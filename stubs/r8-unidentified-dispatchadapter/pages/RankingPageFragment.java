// Stand-in for an R8-renamed library class that could not be identified (an entry of media.OrderPresenter's snapshot):
// app.core.DispatchAdapter variant 4 reads its label. Shape only.
package pages;

public class RankingPageFragment {
    public String label;
}
