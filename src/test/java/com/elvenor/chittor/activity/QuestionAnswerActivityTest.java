/*
 * Robolectric tests of QuestionAnswerActivity against the Server rule. @Before queues one question
 * whose CorrectAnswer, "Stop", is the text of option B. It then builds the activity, which fetches
 * that question from /api/APISERVICE/Question when it starts, and handles the call so the options
 * are filled before any test runs. A pick is judged by which drawable each RadioButton's
 * background was created from: the answer background for the right option, the error background
 * for a wrong pick, and the default for the rest.
 */
package com.elvenor.chittor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.elvenor.chittor.R;
import com.elvenor.chittor.Server;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerActivityTest {
    @Rule
    public Server server = new Server();
    private QuestionAnswerActivity quiz;

    @Before
    public void loadAQuestion() throws Exception {
        server.answer("{\"Message\":\"Success\",\"Question\":\"What does a red light mean?\",\"OptionA\":\"Slow down\","
                + "\"OptionB\":\"Stop\",\"OptionC\":\"Go ahead\",\"OptionD\":\"Sound the horn\",\"CorrectAnswer\":\"Stop\"}");
        quiz = Robolectric.buildActivity(QuestionAnswerActivity.class).setup().get();
        // handle() runs the response callback, so the question and option texts are set before the
        // tests read them.
        assertEquals("/api/APISERVICE/Question", server.handle().getPath());
    }

    private static int background(RadioButton option) {
        // getCreatedFromResId returns the drawable resource the background came from, so
        // backgrounds can be compared as R.drawable ids.
        return shadowOf(option.getBackground()).getCreatedFromResId();
    }

    /**
     * Any pick disables all four options, so a second pick cannot change the verdict.
     */
    private void assertLocked() {
        for (RadioButton option : new RadioButton[]{quiz.radioBtn1, quiz.radioBtn2, quiz.radioBtn3, quiz.radioBtn4}) {
            assertFalse(option.isEnabled());
        }
    }

    @Test
    public void showsTheQuestionJudgesARightPickAndSubmits() {
        assertEquals("What does a red light mean?", quiz.questionTxtId.getText().toString());
        assertEquals("Slow down", quiz.radioBtn1.getText().toString());
        assertEquals("Stop", quiz.radioBtn2.getText().toString());
        assertEquals("Go ahead", quiz.radioBtn3.getText().toString());
        assertEquals("Sound the horn", quiz.radioBtn4.getText().toString());

        quiz.radioBtn2.performClick();
        // The right pick gets the answer background, and the options not picked keep the default.
        assertEquals(R.drawable.custom_radio_button_answer_bg, background(quiz.radioBtn2));
        assertEquals(R.drawable.custom_radio_button_default_bg, background(quiz.radioBtn1));
        assertLocked();

        quiz.submitBtn.performClick();
        assertEquals("Thanks for undergoing quiz.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aWrongPickIsMarkedAndTheRightOptionShown() {
        quiz.radioBtn3.performClick();
        // A wrong pick gets the error background, and the option whose text equals CorrectAnswer,
        // here radioBtn2, is shown with the answer background.
        assertEquals(R.drawable.custom_radio_button_error_bg, background(quiz.radioBtn3));
        assertEquals(R.drawable.custom_radio_button_answer_bg, background(quiz.radioBtn2));
        assertLocked();
    }

    @Test
    public void anAnswerThatIsNotSuccessIsToldAndAPickDoesNotBreakTheQuiz() throws Exception {
        server.answer("{\"Message\":\"No Results Found\"}");
        // A second activity takes this answer, which has no question fields; the test checks that
        // a pick still works on such an empty quiz.
        QuestionAnswerActivity other = Robolectric.buildActivity(QuestionAnswerActivity.class).setup().get();
        server.handle();
        assertEquals("No user details found. Please search again! ", ShadowToast.getTextOfLatestToast());
        other.radioBtn1.performClick();
        assertTrue(other.radioBtn1.isChecked());
    }

    @Test
    public void submitWithNoPickAsksForOne() {
        quiz.submitBtn.performClick();
        // Submitting with no option picked only warns and starts nothing.
        assertEquals("please select atleast one of the option as answer.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }
}
