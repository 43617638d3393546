/*
 * Holds one exam question: its text, four option texts and the number of the right option,
 * readable only through getters once built. The Parcel constructor and writeToParcel read and
 * write the same six fields in the same order, and CREATOR rebuilds a Question from a Parcel
 * through that constructor.
 */
package fenritra.elbez5;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exam question with its four options; answerNr is the number of the right option, 1 to 4.
 * It is Parcelable so that QuizActivity can keep its question list across recreation.
 */
public class Question implements Parcelable {
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private int answerNr;

    public Question(String question, String option1, String option2, String option3,
                    String option4, int answerNr) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answerNr = answerNr;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them: five strings, then the
     * int. Swapping any two would silently mix up texts or fail on the int.
     */
    protected Question(Parcel in) {
        question = in.readString();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        option4 = in.readString();
        answerNr = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeInt(answerNr);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors or other special objects, only strings
        // and an int.
        return 0;
    }

    /**
     * Android looks up this field by name when it unparcels a Question, for example a question
     * list restored from saved state.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public int getAnswerNr() {
        return answerNr;
    }
}
