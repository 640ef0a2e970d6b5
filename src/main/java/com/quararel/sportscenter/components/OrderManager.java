/*
 * Generates random customer orders and character ids by roulette-wheel sampling over probability
 * tables, through one lazily created instance. getOrderIds picks an item count from a tier chosen
 * by the current day. For each item it then draws a category and an item within it, giving ids of
 * the form category*5 plus item index, and redraws duplicates. getCharacterId draws among seven
 * characters and never returns the previous id again. After every draw updateArray halves the
 * chosen weight and spreads the removed share over the other entries, and these tables keep their
 * drifted values between calls.
 */
package com.quararel.sportscenter.components;

import com.quararel.sportscenter.ApplicationController;
import com.quararel.sportscenter.GamePrefs;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * <p>This class manages customers and their orders</p>
 */
public class OrderManager {

    static interface ICustomCallBackInterface{
       void customCallbackMethod();
    }

    final String TAG="OrderManager";
    public Random randomGenerator;
    public VertexBufferObjectManager vertexBufferObjectManager;
    /**
     * Filled on the first getInstance call; later calls return this instance with its drifted
     * tables.
     */
    public static OrderManager mOrderManager;
    public ApplicationController appController;
    /**
     * getOrderIds clears, refills and returns this same list, so a caller holding the reference
     * sees it change on the next call.
     */
    public ArrayList<Integer> listOrder;
    public ArrayList<Integer> listOrderItemWorth;
    public int noOfItemsInOrder;
    public int characterId;
    /**
     * Both character ids start at -1, so the first getCharacterId call enters its drawing loop.
     */
    public int prevCharacterId;
    public int tempOrderElementId,selectedCat;
    public float randomFloat;
    public int randomInt;

    // total category probabilities in different game level for different category type
    public final float[] arrayCatProbabiityUnlocked1={0.80f,0.07f,0.05f,0.08f};//A
    public final float[] arrayCatProbabiityUnlocked2={0.44f,0.07f,0.05f,0.44f};//AD
    public final float[] arrayCatProbabiityUnlocked3={0.31f,0.07f,0.31f,0.31f};//ACD
    public final float[] arrayCatProbabiityUnlocked4={0.25f,0.25f,0.25f,0.25f};//ABCD
    public final int ARRAYLENGTH_CATPROBABILITYUNLOCKED=arrayCatProbabiityUnlocked1.length;
    /**
     * Indexed by the number of unlocked categories minus one, so that count must be 1 to 4; the
     * rows are the arrays above, not copies, so updateArray changes them in place.
     */
    public float [][] arrayCatProbability=new float[][]{arrayCatProbabiityUnlocked1, arrayCatProbabiityUnlocked2,
                                                        arrayCatProbabiityUnlocked3,arrayCatProbabiityUnlocked4};

    // total items probabilities in case only first item of a category is unlocked
    public final float[]ITEMSPROBABILITY_UNLOCKED_1 = { 0.84f,0.07f,0.05f,0.03f,0.01f};
    // total items probabilities in case first two items of a category is unlocked
    public final float[]ITEMSPROBABILITY_UNLOCKED_2={0.25f,0.6f,0.07f,0.05f,0.03f};
    // total items probabilities in case first three items of a category is unlocked
    public final float[]ITEMSPROBABILITY_UNLOCKED_3={0.1f,0.2f,0.58f,0.07f,0.05f};
    // total items probabilities in case first four items of a category is unlocked
    public final float[]ITEMSPROBABILITY_UNLOCKED_4={0.1f,0.15f,0.25f,0.43f,0.07f};
    // total items probabilities in case all  items of a category is unlocked
    public final float[]ITEMSPROBABILITY_UNLOCKED_5={0.05f,0.1f,0.15f,0.2f,0.5f};

    /**
     * Rows are the constant arrays themselves; shown code only clones them, when a category row is
     * reset in getOrderIds.
     */
    public final float[][]DEFAULTITEMSPROBABILITY_UNLOCKED={ITEMSPROBABILITY_UNLOCKED_1,ITEMSPROBABILITY_UNLOCKED_2,
            ITEMSPROBABILITY_UNLOCKED_3,ITEMSPROBABILITY_UNLOCKED_4,ITEMSPROBABILITY_UNLOCKED_5};

    public float[][]arrayItemsProbCatA;
    public float[][]arrayItemsProbCatB;
    public float[][]arrayItemsProbCatC;
    public float[][]arrayItemsProbCatD;

    /**
     * First index is the category 0 to 3, second the number of unlocked items in it minus one,
     * giving each category its own mutable item distribution.
     */
    public float[][][]arrayItemsProbRespectiveToCat;

    // no of items in order array
    public final int[]NOOFITEMSINORDER={0,1,2,3,4};
    public float[]PROBNOOFITEMSINORDER_TIER1={0.00f,0.50f,0.50f,0.00f,0.00f};
    public float[]PROBNOOFITEMSINORDER_TIER2={0.00f,0.25f,0.30f,0.45f,0.00f};
    public float[]PROBNOOFITEMSINORDER_TIER3={0.00f,0.07f,0.13f,0.20f,0.60f};
    public float[]PROBNOOFITEMSINORDER_TIERFINAL={0.00f,0.05f,0.09f,0.14f,0.72f};
    public final int ARRAYLENGTH_PROBNOOFITEMSINORDER=PROBNOOFITEMSINORDER_TIER1.length;
    // no of items in order array corresponding days
    public final int[]arrayElapsedDays={0,2,2};//total size should be acc to array count
    /**
     * The rows alias the tier arrays above, so weight updates persist in them.
     */
    public float[][]arrayProbNoOfItemsInOrder=new float[][]{PROBNOOFITEMSINORDER_TIER1,
            PROBNOOFITEMSINORDER_TIER2,PROBNOOFITEMSINORDER_TIER3};

    // character probability on no same customer appears back to back
    public float[] CHARACTERS={0.142857f,0.142857f,0.142857f,0.142857f,0.142857f,0.142857f,0.142858f};


    // method to create singleton instance
    public static OrderManager getInstance()
    {
        // The constructor reads the vertex buffer manager from ApplicationController's gameplay
        // activity, so the first call must come after that activity is set up.
        if(mOrderManager==null)
        {
            mOrderManager=new OrderManager();
        }
        return mOrderManager;
    }

    // Constructor
    private OrderManager()
    {
        appController=ApplicationController.getInstance();
        vertexBufferObjectManager=appController.getActivityGameplay().getVertexBufferObjectManager();
        randomGenerator=new Random();
        randomGenerator.setSeed(System.currentTimeMillis());
        listOrder=new ArrayList<Integer>();
        listOrderItemWorth=new ArrayList<Integer>();
        noOfItemsInOrder=0;
        tempOrderElementId=-1;
        selectedCat=-1;
        characterId=-1;
        prevCharacterId=-1;
        arrayItemsProbCatA=new float[5][];
        arrayItemsProbCatB=new float[5][];
        arrayItemsProbCatC=new float[5][];
        arrayItemsProbCatD=new float[5][];
        arrayItemsProbRespectiveToCat=new float[4][][];
        setItemsProbArray();
    }

    // method to set current day itemProbability and to each category item probability for current day probability
    public void setItemsProbArray()
    {
        // Each category gets its own clones, so halving weights for one category leaves the other
        // categories and the default constants untouched.
        arrayItemsProbCatA[0]=ITEMSPROBABILITY_UNLOCKED_1.clone();
        arrayItemsProbCatA[1]=ITEMSPROBABILITY_UNLOCKED_2.clone();
        arrayItemsProbCatA[2]=ITEMSPROBABILITY_UNLOCKED_3.clone();
        arrayItemsProbCatA[3]=ITEMSPROBABILITY_UNLOCKED_4.clone();
        arrayItemsProbCatA[4]=ITEMSPROBABILITY_UNLOCKED_5.clone();
        arrayItemsProbCatB[0]=ITEMSPROBABILITY_UNLOCKED_1.clone();
        arrayItemsProbCatB[1]=ITEMSPROBABILITY_UNLOCKED_2.clone();
        arrayItemsProbCatB[2]=ITEMSPROBABILITY_UNLOCKED_3.clone();
        arrayItemsProbCatB[3]=ITEMSPROBABILITY_UNLOCKED_4.clone();
        arrayItemsProbCatB[4]=ITEMSPROBABILITY_UNLOCKED_5.clone();
        arrayItemsProbCatC[0]=ITEMSPROBABILITY_UNLOCKED_1.clone();
        arrayItemsProbCatC[1]=ITEMSPROBABILITY_UNLOCKED_2.clone();
        arrayItemsProbCatC[2]=ITEMSPROBABILITY_UNLOCKED_3.clone();
        arrayItemsProbCatC[3]=ITEMSPROBABILITY_UNLOCKED_4.clone();
        arrayItemsProbCatC[4]=ITEMSPROBABILITY_UNLOCKED_5.clone();
        arrayItemsProbCatD[0]=ITEMSPROBABILITY_UNLOCKED_1.clone();
        arrayItemsProbCatD[1]=ITEMSPROBABILITY_UNLOCKED_2.clone();
        arrayItemsProbCatD[2]=ITEMSPROBABILITY_UNLOCKED_3.clone();
        arrayItemsProbCatD[3]=ITEMSPROBABILITY_UNLOCKED_4.clone();
        arrayItemsProbCatD[4]=ITEMSPROBABILITY_UNLOCKED_5.clone();
        arrayItemsProbRespectiveToCat[0]=arrayItemsProbCatA;
        arrayItemsProbRespectiveToCat[1]=arrayItemsProbCatB;
        arrayItemsProbRespectiveToCat[2]=arrayItemsProbCatC;
        arrayItemsProbRespectiveToCat[3]=arrayItemsProbCatD;
    }

    //method to get sum of certain array elements at respective index
    public int getArrayElementsSum(int [] pArray,int pEndIndex)
    {
        // Recursive inclusive prefix sum from index 0 to pEndIndex, used as the cumulative bound
        // in roulette draws; pEndIndex must be at least 0. Example: arrayElapsedDays {0,2,2} gives
        // 2 at end index 1 and 4 at end index 2.
        return pEndIndex==0?pArray[pEndIndex]:pArray[pEndIndex]+getArrayElementsSum(pArray,pEndIndex-1);
    }

    //method to get sum of certain array elements at respective index
    public float getArrayElementsSum(float [] pArray,int pEndIndex)
    {
        return pEndIndex==0?pArray[pEndIndex]:pArray[pEndIndex]+getArrayElementsSum(pArray,pEndIndex-1);
    }

    //method to update probability array
    public void updateArray(float[]pArray,int pArrayIndex,float pNewValue)
    {
        for(int i=0;i<pArray.length;i++)
        {
            if(i==pArrayIndex)
            {
                pArray[i]=pNewValue;
            }
            else
            {
                // All callers pass half the old weight, so with old weight 2v and the rest summing
                // to 1-2v each other entry is scaled by (1-v)/(1-2v) and the total stays 1.
                // Example: halving a CHARACTERS weight to about 0.0714 lifts each other from
                // 0.142857 to about 0.154762. Zero entries stay zero.
                pArray[i]+=((pArray[i]/(1-2*pNewValue))*pNewValue);
            }
        }

        for(int i=0;i<pArray.length;i++)
        {
            if(pArray[i]!=0)
            {
                // Adds the float rounding drift to the first nonzero entry so the last cumulative
                // bound stays at 1; setting i to the length stops after that one entry.
                pArray[i]=pArray[i]+(1-(getArrayElementsSum(pArray,pArray.length-1)));
                i=pArray.length;
            }
        }
    }

    //method to get customer id
    public int getCharacterId()
    {
        // Redraws until the id differs from the previous one; each rejected draw still halves the
        // weight of the id it hit.
        while(prevCharacterId==characterId)
        {
            randomFloat=randomGenerator.nextFloat();

            for(int j=0;j<CHARACTERS.length;j++)
            {
                // Picks the first index whose cumulative weight reaches the draw and halves its
                // weight, so that character becomes less likely next time.
                if(randomFloat<=getArrayElementsSum(CHARACTERS,j))
                {
                    characterId=j;
                    updateArray(CHARACTERS,j,CHARACTERS[j]/2f);
                    j=CHARACTERS.length;
                }
            }
        }
        prevCharacterId=characterId;
        return characterId;
    }


    // method to get order ingredient ids as per day level progression
    public  ArrayList<Integer> getOrderIds()
    {
        listOrder.clear();
        listOrderItemWorth.clear();
        // -1 forces the first item's while loop to draw.
        tempOrderElementId=-1;

        // The total of arrayElapsedDays is 4, so day 0 uses tier 1 (bound 0), days 1 and 2 tier 2
        // (bound 2), days 3 and 4 tier 3 (bound 4), and later days the final tier.
        if(GamePrefs.getDayCurrent()<=getArrayElementsSum(arrayElapsedDays,arrayElapsedDays.length-1))
        {
            for(int i = 0; i< arrayElapsedDays.length; i++)
            {
                if(GamePrefs.getDayCurrent()<=getArrayElementsSum(arrayElapsedDays,i))
                {
                    randomFloat=randomGenerator.nextFloat();
                    for(int j=0;j<ARRAYLENGTH_PROBNOOFITEMSINORDER;j++)
                    {

                        if (randomFloat<=getArrayElementsSum(arrayProbNoOfItemsInOrder[i],j))
                        {
                            noOfItemsInOrder=NOOFITEMSINORDER[j];
                            // Example: picking one item in tier 1 {0,0.5,0.5,0,0} turns it into
                            // {0,0.25,0.75,0,0}, so two-item orders grow more likely.
                            updateArray(arrayProbNoOfItemsInOrder[i],j,arrayProbNoOfItemsInOrder[i][j]/2f);
                            j=ARRAYLENGTH_PROBNOOFITEMSINORDER;
                            // Setting i to the length also leaves the tier loop once a count is
                            // chosen.
                            i=arrayElapsedDays.length;
                        }
                    }
                }
            }
        }
        else
        {
            randomFloat=randomGenerator.nextFloat();
            for(int j=0;j<ARRAYLENGTH_PROBNOOFITEMSINORDER;j++)
            {
                if(randomFloat<=getArrayElementsSum(PROBNOOFITEMSINORDER_TIERFINAL,j))
                {
                    noOfItemsInOrder=NOOFITEMSINORDER[j];
                    updateArray(PROBNOOFITEMSINORDER_TIERFINAL,j,
                            PROBNOOFITEMSINORDER_TIERFINAL[j]/2f);
                    j=ARRAYLENGTH_PROBNOOFITEMSINORDER;
                }
            }
        }
        // Caps the item count at the total number of unlocked items across the four categories.
        if(noOfItemsInOrder> GamePrefs.getTotalItemsUnlockedCatA()+
                GamePrefs.getTotalItemsUnlockedCatB()+
                GamePrefs.getTotalItemsUnlockedCatC()+
                GamePrefs.getTotalItemsUnlockedCatD())
            noOfItemsInOrder= GamePrefs.getTotalItemsUnlockedCatA()+
                    GamePrefs.getTotalItemsUnlockedCatB()+
                    GamePrefs.getTotalItemsUnlockedCatC()
                    +GamePrefs.getTotalItemsUnlockedCatD();
        for(int i=0;i<noOfItemsInOrder;i++)
        {
            // Draws until the id is new to this order, so no id appears twice; every draw,
            // duplicates included, updates the weights.
            while (tempOrderElementId==-1 || listOrder.contains(tempOrderElementId))
            {
                randomFloat=randomGenerator.nextFloat();
                for(int j=0;j<ARRAYLENGTH_CATPROBABILITYUNLOCKED;j++)
                {
                    // Example: with one unlocked category the cumulative bounds are 0.80, 0.87,
                    // 0.92 and 1.0, so a draw of 0.9 selects category index 2.
                    if(randomFloat<=getArrayElementsSum(arrayCatProbability[GamePrefs.getTotalUnlockedCat()-1],j))
                    {
                        selectedCat=j;
                        updateArray(arrayCatProbability[GamePrefs.getTotalUnlockedCat()-1],
                                j,arrayCatProbability[GamePrefs.getTotalUnlockedCat()-1][j]/2f);

                        // The item draw is kept at most 0.9, so in the one-unlocked row
                        // {0.84,0.07,...} only the first two items can come up until weights
                        // drift.
                        randomFloat=randomGenerator.nextFloat();
                        while (randomFloat>0.9f)
                        {
                            randomFloat=randomGenerator.nextFloat();
                        }

                        for(int k=0;k<arrayItemsProbRespectiveToCat[selectedCat][
                                GamePrefs.getTotalItemsUnlockedInAnyCat(selectedCat)-1].length;k++)
                        {
                            if(randomFloat<=getArrayElementsSum(arrayItemsProbRespectiveToCat[selectedCat][
                                    GamePrefs.getTotalItemsUnlockedInAnyCat(selectedCat)-1],k))
                            {
                                // Example: category 2 with item index 3 gives id 13.
                                tempOrderElementId=selectedCat*arrayItemsProbRespectiveToCat[selectedCat][
                                        GamePrefs.getTotalItemsUnlockedInAnyCat(selectedCat)-1].length+k;

                                // On day 0 a locked item is replaced by 0, 5, 10 or 15, one per
                                // quarter of the draw range, which under the id formula are the
                                // index-0 items of the four categories.
                                if(GamePrefs.getDayCurrent()==0 && !GamePrefs.isItemUnlocked(tempOrderElementId))
                                {
                                    randomFloat=randomGenerator.nextFloat();
                                    if(randomFloat>0 && randomFloat<0.25f)
                                    {
                                        tempOrderElementId=0;
                                    }
                                    else if(randomFloat>0.25f && randomFloat<0.5f)
                                    {
                                        tempOrderElementId=5;
                                    }
                                    else if(randomFloat>0.5f && randomFloat<0.75f)
                                    {
                                        tempOrderElementId=10;
                                    }
                                    else if(randomFloat>0.75f && randomFloat<1)
                                    {
                                        tempOrderElementId=15;
                                    }
                                }

                                updateArray(arrayItemsProbRespectiveToCat[selectedCat][GamePrefs.getTotalItemsUnlockedInAnyCat(selectedCat)-1],
                                        k,arrayItemsProbRespectiveToCat[selectedCat]
                                                [GamePrefs.getTotalItemsUnlockedInAnyCat(selectedCat)-1][k]/2f);
                                // Setting j and k to their lengths ends both scans, leaving only
                                // the while loop's duplicate check.
                                j=ARRAYLENGTH_CATPROBABILITYUNLOCKED;
                                k=arrayItemsProbRespectiveToCat[selectedCat]
                                        [GamePrefs.getTotalItemsUnlockedInAnyCat(selectedCat)-1].length;
                            }
                        }
                    }
                }
            }
            // Past the last unlocked id of the category the current row is reset to a fresh
            // default copy. Example: category 1 with two unlocked has last id 6, so id 7 resets
            // it.
            if(tempOrderElementId>(GamePrefs.getTotalItemsUnlockedInAnyCat(selectedCat)-1 + selectedCat*5))
            {
                arrayItemsProbRespectiveToCat[selectedCat][GamePrefs.getTotalItemsUnlockedInAnyCat(selectedCat)-1]=
                        DEFAULTITEMSPROBABILITY_UNLOCKED[GamePrefs.getTotalItemsUnlockedInAnyCat(selectedCat)-1].clone();
            }
           // The id is kept even when it triggered the reset above.
           listOrder.add(tempOrderElementId);

        }
        return listOrder;
    }
}
