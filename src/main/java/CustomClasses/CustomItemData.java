package CustomClasses;

/**
 * The data a pooled sprite carries: its group (the category) and its id, which is also the index of
 * its pool.
 */
public class CustomItemData {
	public int mGroupId;
	public int mId;

	/**
	 * Both ids are stored as given, with no range check.
	 */
	public CustomItemData(int pGroupId, int pId) {
		mGroupId = pGroupId;
		mId = pId;
	}
}
