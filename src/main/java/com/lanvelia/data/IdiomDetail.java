/*
 * Plain mutable holder for one entry's text fields: the word, its pronunciation, interpretation,
 * origin, an example, and similar and antonym words. Callers fill it through the setters or by
 * direct field access and read it back through the final getters. Nothing is validated or derived.
 * toString renders every field for logging.
 */
package com.lanvelia.data;

public final class IdiomDetail {
    public String antonymWord;
    public String example;
    public String interpretation;
    public String origin;
    public String pronunciation;
    public String similarWord;
    public String word;

    /**
     * The no-argument constructor leaves every field null until it is set.
     */
    public IdiomDetail() {

    }

    public final String getAntonymWord() {
        return this.antonymWord;
    }

    public final String getExample() {
        return this.example;
    }

    public final String getInterpretation() {
        return this.interpretation;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getPronunciation() {
        return this.pronunciation;
    }

    public final String getSimilarWord() {
        return this.similarWord;
    }

    public final String getWord() {
        return this.word;
    }

    public final void setAntonymWord(String antonymWord) {
        this.antonymWord = antonymWord;
    }

    public final void setExample(String example) {
        this.example = example;
    }

    public final void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    public final void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public final void setSimilarWord(String similarWord) {
        this.similarWord = similarWord;
    }

    public final void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        String word = this.word;
        StringBuilder builder = new StringBuilder();
        builder.append("IdiomDetail(word=");
        builder.append(word);
        builder.append(", pronunciation=");
        builder.append(this.pronunciation);
        builder.append(", interpretation=");
        builder.append(this.interpretation);
        builder.append(", origin=");
        builder.append(this.origin);
        builder.append(", example=");
        builder.append(this.example);
        builder.append(", similarWord=");
        builder.append(this.similarWord);
        builder.append(", antonymWord=");
        builder.append(this.antonymWord);
        builder.append(")");
        return builder.toString();
    }
}
