/*
 * Holds one row's two texts and a colour index. Only the first text can change after construction,
 * through changetext1.
 */
package fenritra.elbez5;

public class ExampleItem {
    private String mText2;
    private String mText1;
    private int mColor;


    public ExampleItem(String text2, String text1,int color) {
        mText2 = text2;
        mText1= text1;
        mColor=color;
    }

    public void changetext1(String text){
        mText1=text;
    }
    public String getText1(){
        return mText1;
    }
    public String getText2(){
        return mText2;
    }
    public int getColor(){
        return mColor;
    }
}
