// Stand-in for Serene Seasons' SeasonSavedData.
package sereneseasons.season;

public class SeasonSavedData
{
	public int seasonCycleTicks;
	public boolean dirty;

	public void m_77760_(boolean dirty)
	{
		this.dirty = dirty;
	}
}
