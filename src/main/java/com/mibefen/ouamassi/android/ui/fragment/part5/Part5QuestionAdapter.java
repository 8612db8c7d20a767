/*
 * Builds the list rows for one page of multiple-choice questions, each with up to four choices, an
 * optional explanation and a favorite star. getView fills a row through HolderQuestionPart5Item,
 * then works in one of two modes chosen by showAnswers. In quiz mode, tapping a choice icon runs
 * clickOnResponse, which records the choice in MainActivity.listReponse. In answer mode,
 * setColoricons compares that stored choice with the correct one, and the favorite toggle is
 * shown. Rows reach their entry in MainActivity.listReponse through an index derived from
 * nombreBefore or from the page position, and choice numbers travel as the strings "1" to "4",
 * parsed with Integer.parseInt.
 */
package com.mibefen.ouamassi.android.ui.fragment.part5;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.MibeFenApplication;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerPart5;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.ResponseUserDo;
import com.mibefen.ouamassi.android.ui.activity.MainActivity;

import java.util.List;

/**
 * Each instance serves one pager page; its fields stay as given at construction, except
 * showAnswers and the favorite flag of items in listQuestions.
 */
public class Part5QuestionAdapter extends BaseAdapter {

    List<QuestionsDo> listQuestions;
    /**
     * Chooses quiz mode (false) or answer mode (true) for every row that getView builds;
     * updateShowAnswers changes it later.
     */
    boolean showAnswers = false;
    /**
     * position of the view pager
     */
    private int positionPager;
    /**
     * Number of questions on each page; together with positionPager it gives a row's index into
     * MainActivity.listReponse when nombreBefore is -1.
     */
    private int questionByPage;
    AdministrerPart5 administrerPart5;
    MainActivity mainActivity;
/**
 * Count of questions before this page; the value -1 makes getView compute the offset from
 * positionPager * questionByPage instead.
 */
int nombreBefore=0;


    public Part5QuestionAdapter(List<QuestionsDo> listQuestions, boolean showAnswers, int positionPager, int questionByPage, AdministrerPart5 administrerPart5 , MainActivity mainActivity, int nombreBefore) {
        this.listQuestions = listQuestions;
        this.showAnswers = showAnswers;
        this.positionPager = positionPager;
        this.questionByPage = questionByPage;
        this.administrerPart5 = administrerPart5;
        this.mainActivity=mainActivity;
        this.nombreBefore=nombreBefore;
    }


    @Override
    public int getCount() {
        return listQuestions.size();
    }

    @Override
    public Object getItem(int position) {
        return listQuestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HolderQuestionPart5Item holderQuestionPart5Item;
        final QuestionsDo currentPart5Do = listQuestions.get(position);
        // Maps the row to its slot in MainActivity.listReponse: with nombreBefore -1, page 2, 10
        // questions per page and row 3, the slot is 2 * 10 + 3 = 23; with nombreBefore 15, row 3
        // gives slot 18.
        final int positionReponse = nombreBefore==-1 ? positionPager * questionByPage + position : nombreBefore + position;
        ResponseUserDo rud = null;
        // When listReponse is null, rud stays null: answer mode then marks only the correct
        // choice, and quiz mode highlights none.
        if (mainActivity.listReponse != null)
            rud = mainActivity.listReponse.get(positionReponse);
        // Inflates the row and looks up its views only when no recycled row is supplied; a
        // recycled row brings back the same holder through its tag.
        if (convertView == null) {
            holderQuestionPart5Item = new HolderQuestionPart5Item();
            convertView = View.inflate(MibeFenApplication.getContext(), R.layout.fragment_part5_question_item, null);
            holderQuestionPart5Item.icon_a = (ImageView) convertView.findViewById(R.id.icon_a);
            holderQuestionPart5Item.icon_b = (ImageView) convertView.findViewById(R.id.icon_b);
            holderQuestionPart5Item.icon_c = (ImageView) convertView.findViewById(R.id.icon_c);
            holderQuestionPart5Item.icon_d = (ImageView) convertView.findViewById(R.id.icon_d);
            holderQuestionPart5Item.addToFavoris = (ImageView) convertView.findViewById(R.id.addToFavoris);
            holderQuestionPart5Item.numberQuestion = (TextView) convertView.findViewById(R.id.numberQuestion);
            holderQuestionPart5Item.layoutChoice4 = (RelativeLayout) convertView.findViewById(R.id.layoutChoice4);
            holderQuestionPart5Item.layoutChoice3 = (RelativeLayout) convertView.findViewById(R.id.layoutChoice3);
            holderQuestionPart5Item.question = (TextView) convertView.findViewById(R.id.question);
            holderQuestionPart5Item.solution = (TextView) convertView.findViewById(R.id.solution);
            holderQuestionPart5Item.txtChoicea = (TextView) convertView.findViewById(R.id.txtChoicea);
            holderQuestionPart5Item.txtChoiceb = (TextView) convertView.findViewById(R.id.txtChoiceb);
            holderQuestionPart5Item.txtChoicec = (TextView) convertView.findViewById(R.id.txtChoicec);
            holderQuestionPart5Item.txtChoiced = (TextView) convertView.findViewById(R.id.txtChoiced);
            convertView.setTag(holderQuestionPart5Item);

        } else
            holderQuestionPart5Item = (HolderQuestionPart5Item) convertView.getTag();
        holderQuestionPart5Item.question.setText(currentPart5Do.question);
        // position + 1 is added as numbers before the text is joined, so row 0 shows "1. ";
        // numbering restarts at 1 on each page.
        holderQuestionPart5Item.numberQuestion.setText(position + 1 + ". ");
        format(holderQuestionPart5Item.txtChoicea, currentPart5Do.reponse_choix1);
        format(holderQuestionPart5Item.txtChoiceb, currentPart5Do.reponse_choix2);
        format(holderQuestionPart5Item.txtChoicec, currentPart5Do.reponse_choix3);
        format(holderQuestionPart5Item.txtChoiced, currentPart5Do.reponse_choix4);
        // Replaces the plain question text set above with its HTML-rendered form.
        format(holderQuestionPart5Item.question, currentPart5Do.question);
        format(holderQuestionPart5Item.solution, currentPart5Do.explication);
        // In answer mode the choice icons take no clicks, so a row recycled from quiz mode drops
        // the listeners it got there.
        if (showAnswers) {
            holderQuestionPart5Item.solution.setVisibility(View.VISIBLE);
            holderQuestionPart5Item.icon_a.setOnClickListener(null);
            holderQuestionPart5Item.icon_b.setOnClickListener(null);
            holderQuestionPart5Item.icon_c.setOnClickListener(null);
            holderQuestionPart5Item.icon_d.setOnClickListener(null);
            // With no stored response, only the correct choice is marked.
            if (rud != null)
                setColoricons(holderQuestionPart5Item, currentPart5Do.reponse_correct_number, rud.getRESPONSE__RESPONSE_USER());
            else
                setColoricons(holderQuestionPart5Item, currentPart5Do.reponse_correct_number, null);

        } else {
            holderQuestionPart5Item.solution.setVisibility(View.GONE);
            // Resets all four icons first, because a recycled row may still show the highlight or
            // the right/wrong marks of another question.
            setDefaultColorOfIconsResponses(holderQuestionPart5Item);
            if (rud != null && rud.getRESPONSE__RESPONSE_USER() != null) {
                // Restores the highlight of a choice already stored, so scrolling away and back
                // keeps it; a value outside 1 to 4 leaves every icon at its default, and a
                // non-numeric value makes parseInt throw.
                switch (Integer.parseInt(rud.getRESPONSE__RESPONSE_USER())) {
                    case 1:
                        holderQuestionPart5Item.icon_a.setImageResource(R.drawable.button_answer);
                        break;
                    case 2:
                        holderQuestionPart5Item.icon_b.setImageResource(R.drawable.button_answer);
                        break;
                    case 3:
                        holderQuestionPart5Item.icon_c.setImageResource(R.drawable.button_answer);
                        break;
                    case 4:
                        holderQuestionPart5Item.icon_d.setImageResource(R.drawable.button_answer);
                        break;
                }
            }
            // Each listener captures this row's position, question and response slot, so the
            // listeners are set again on every bind; otherwise a recycled row would record answers
            // against the question it showed before.
            holderQuestionPart5Item.icon_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickOnResponse(1, holderQuestionPart5Item, position, currentPart5Do.reponse_correct_number, positionReponse);
                }

            });

            holderQuestionPart5Item.icon_b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickOnResponse(2, holderQuestionPart5Item, position, currentPart5Do.reponse_correct_number, positionReponse);
                }
            });

            holderQuestionPart5Item.icon_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickOnResponse(3, holderQuestionPart5Item, position, currentPart5Do.reponse_correct_number, positionReponse);
                }
            });

            holderQuestionPart5Item.icon_d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickOnResponse(4, holderQuestionPart5Item, position, currentPart5Do.reponse_correct_number, positionReponse);
                }
            });
        }
/*
Gérer les favoris
 */
        if (showAnswers) {
            // The star shows the stored favorite state and appears only in answer mode.
            holderQuestionPart5Item.addToFavoris.setVisibility(View.VISIBLE);
            if (currentPart5Do.favoris)
                holderQuestionPart5Item.addToFavoris.setImageResource(R.drawable.ic_favoris_strat);
            else
                holderQuestionPart5Item.addToFavoris.setImageResource(R.drawable.ic_favoris_strat2);

            holderQuestionPart5Item.addToFavoris.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picks the new icon from the old value before flipping it, then saves the
                    // flipped question through administrerPart5 and puts it back in listQuestions
                    // at this row.
                    if (currentPart5Do.favoris)
                        holderQuestionPart5Item.addToFavoris.setImageResource(R.drawable.ic_favoris_strat2);
                    else
                        holderQuestionPart5Item.addToFavoris.setImageResource(R.drawable.ic_favoris_strat);
                    currentPart5Do.favoris = !currentPart5Do.favoris;
                    administrerPart5.updateFavoris(currentPart5Do);
                    listQuestions.set(position, currentPart5Do);
                }
            });
        } else
            holderQuestionPart5Item.addToFavoris.setVisibility(View.GONE);
        /* fin favori*/
        if (currentPart5Do.reponse_choix3.equals("")) {
            holderQuestionPart5Item.layoutChoice3.setVisibility(View.GONE);
        } else {
            holderQuestionPart5Item.layoutChoice3.setVisibility(View.VISIBLE);
        }
        if (currentPart5Do.reponse_choix4.equals("")) {
            holderQuestionPart5Item.layoutChoice4.setVisibility(View.GONE);
        } else {
            holderQuestionPart5Item.layoutChoice4.setVisibility(View.VISIBLE);
        }
        // Runs after the mode branch, so an empty explanation stays hidden even in answer mode,
        // where it was just made visible.
        if (currentPart5Do.explication.equals("")) {
            holderQuestionPart5Item.solution.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Works on freshly reset icons. If no choice is stored, or the stored choice differs from the
     * correct one, the correct icon gets button_right and any stored choice gets icon_del_wrong;
     * if they match, only that icon gets icon_right. For example, correct "2" and stored "3" mark
     * b with button_right and c with icon_del_wrong. The comparison is by string.
     */
    private void setColoricons(HolderQuestionPart5Item holderQuestionPart5Item, String reponse_correct_number, String RESPONSE_USER) {
        setDefaultColorOfIconsResponses(holderQuestionPart5Item);
        if (RESPONSE_USER == null || !reponse_correct_number.equals(RESPONSE_USER)) {
            switch (Integer.parseInt(reponse_correct_number)) {
                case 1:
                    holderQuestionPart5Item.icon_a.setImageResource(R.drawable.button_right);
                    break;
                case 2:
                    holderQuestionPart5Item.icon_b.setImageResource(R.drawable.button_right);
                    break;
                case 3:
                    holderQuestionPart5Item.icon_c.setImageResource(R.drawable.button_right);
                    break;
                case 4:
                    holderQuestionPart5Item.icon_d.setImageResource(R.drawable.button_right);
                    break;
            }
            if (RESPONSE_USER != null) {

                switch (Integer.parseInt(RESPONSE_USER)) {
                    case 1:
                        holderQuestionPart5Item.icon_a.setImageResource(R.drawable.icon_del_wrong);
                        break;
                    case 2:
                        holderQuestionPart5Item.icon_b.setImageResource(R.drawable.icon_del_wrong);
                        break;
                    case 3:
                        holderQuestionPart5Item.icon_c.setImageResource(R.drawable.icon_del_wrong);
                        break;
                    case 4:
                        holderQuestionPart5Item.icon_d.setImageResource(R.drawable.icon_del_wrong);
                        break;
                }

            }
        } else {
            switch (Integer.parseInt(RESPONSE_USER)) {
                case 1:
                    holderQuestionPart5Item.icon_a.setImageResource(R.drawable.icon_right);
                    break;
                case 2:
                    holderQuestionPart5Item.icon_b.setImageResource(R.drawable.icon_right);
                    break;
                case 3:
                    holderQuestionPart5Item.icon_c.setImageResource(R.drawable.icon_right);
                    break;
                case 4:
                    holderQuestionPart5Item.icon_d.setImageResource(R.drawable.icon_right);
                    break;
            }
        }
    }

    /*
    Mettre à jour la variable show answer
     */
    void updateShowAnswers(boolean showAnswers) {
        // Only changes the flag: rows already on screen keep their mode and listeners until
        // getView builds them again.
        this.showAnswers = showAnswers;
    }

    /*
    reponseNumber : 1, 2, 3, 4
    holderQuestionPart5Item : holder
    position : position dans la liste des questions
     */
    private void clickOnResponse(int reponseNumber, HolderQuestionPart5Item holderQuestionPart5Item, int position, String correctReponseNumber, int positionResponseDo) {
        // Clears the previous highlight so that only the tapped choice shows button_answer.
        setDefaultColorOfIconsResponses(holderQuestionPart5Item);
        // Expects listReponse to hold an entry at positionResponseDo; the entry is updated and set
        // back at the same index.
        ResponseUserDo rud = this.mainActivity.listReponse.get(positionResponseDo);
        // Set to false before the switch, so a changed answer that is now wrong does not keep an
        // earlier true.
        rud.setHAVE_CORRECT_RESPONSE_USER(false);
        // For example, tapping choice 3 on a question whose correct number is "3" stores "3" with
        // HAVE_CORRECT true, while tapping 1 stores "1" with false.
        switch (reponseNumber) {
            case 1:
                holderQuestionPart5Item.icon_a.setImageResource(R.drawable.button_answer);
                rud.setRESPONSE__RESPONSE_USER("1");
                if (correctReponseNumber.equals("1")) {
                    rud.setHAVE_CORRECT_RESPONSE_USER(true);
                }
                break;
            case 2:
                holderQuestionPart5Item.icon_b.setImageResource(R.drawable.button_answer);
                rud.setRESPONSE__RESPONSE_USER("2");
                if (correctReponseNumber.equals("2")) {
                    rud.setHAVE_CORRECT_RESPONSE_USER(true);
                }
                break;
            case 3:
                holderQuestionPart5Item.icon_c.setImageResource(R.drawable.button_answer);
                rud.setRESPONSE__RESPONSE_USER("3");
                if (correctReponseNumber.equals("3")) {
                    rud.setHAVE_CORRECT_RESPONSE_USER(true);
                }
                break;
            case 4:
                holderQuestionPart5Item.icon_d.setImageResource(R.drawable.button_answer);
                rud.setRESPONSE__RESPONSE_USER("4");
                if (correctReponseNumber.equals("4")) {
                    rud.setHAVE_CORRECT_RESPONSE_USER(true);
                }
                break;
        }
        this.mainActivity.listReponse.set(positionResponseDo, rud);
    }

    /*
    Bg default color
     */
    private void setDefaultColorOfIconsResponses(HolderQuestionPart5Item holderQuestionPart5Item) {
        // Puts back the plain letter icons, undoing any highlight or right/wrong mark.
        holderQuestionPart5Item.icon_a.setImageResource(R.drawable.icon_a);
        holderQuestionPart5Item.icon_b.setImageResource(R.drawable.icon_b);
        holderQuestionPart5Item.icon_c.setImageResource(R.drawable.icon_c);
        holderQuestionPart5Item.icon_d.setImageResource(R.drawable.icon_d);

    }

    /*
    format html
     */
    private void format(TextView textView, String msg) {
        // The escape text backslash-r-backslash-n, stored as four literal characters, becomes <BR>
        // before the HTML is parsed, so those line breaks show in the rendered text; msg must not
        // be null.
        textView.setText(Html.fromHtml(msg.replace("\\r\\n", "<BR>")));
    }

    /**
     * Holds the row's views so that a recycled row skips the findViewById lookups; it is kept as
     * the row's tag.
     */
    class HolderQuestionPart5Item {

        TextView txtChoiceb;
        TextView txtChoicec;
        TextView txtChoiced;
        TextView question;
        TextView solution;
        TextView numberQuestion;
        TextView txtChoicea;
        ImageView icon_a;
        ImageView icon_b;
        ImageView icon_c;
        ImageView icon_d;
        public ImageView addToFavoris;
        RelativeLayout layoutChoice3;
        RelativeLayout layoutChoice4;

    }

}
